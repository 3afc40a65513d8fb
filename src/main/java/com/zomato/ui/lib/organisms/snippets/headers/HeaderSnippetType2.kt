/*
 * Shows a section header's title as its own text, storing each bound data object and an optional
 * interaction next to the click listener set once in init, so tap handling can read the latest
 * binding.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class HeaderSnippetType2Data(val title: TextData? = null) : Serializable

/**
 * A section header; a tap goes to [interaction].
 */
class HeaderSnippetType2(context: Context) : TextView(context), RvViewHolderBase<HeaderSnippetType2Data> {

    interface Interaction {
        fun onHeaderType2Clicked(data: HeaderSnippetType2Data?)
    }

    var interaction: Interaction? = null
    /**
     * Replaced on every setData call, including with null; the private setter keeps outside code
     * from changing it.
     */
    var currentData: HeaderSnippetType2Data? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 20))
    }

    override fun setData(data: HeaderSnippetType2Data?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}
