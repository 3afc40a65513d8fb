/*
 * A text snippet bound through its nested holder. When created, the holder sets one click listener
 * built from itself; setData then stores the data and shows its title. Later taps go through that
 * same listener while currentData changes with each bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class ZImageTextSnippetType15Data(val title: TextData? = null) : Serializable

/**
 * An image-text snippet of type 15; a tap goes to its holder's interaction.
 */
class ZImageTextSnippetType15(context: Context) : TextView(context) {

    class ZImageTextSnippetType15Holder(val snippet: ZImageTextSnippetType15) : RecyclerView.ViewHolder(snippet),
        RvViewHolderBase<ZImageTextSnippetType15Data> {

        interface Interaction {
            fun onSnippetClicked(data: ZImageTextSnippetType15Data?)
        }

        var interaction: Interaction? = null
        /**
         * Written only by setData; null until the first bind, or after null is bound.
         */
        var currentData: ZImageTextSnippetType15Data? = null
            private set

        init {
            snippet.setOnClickListener(SnippetClickListener(this, 29))
        }

        override fun setData(data: ZImageTextSnippetType15Data?) {
            currentData = data
            UiUtils.setTextData(snippet, data?.title)
        }
    }
}
