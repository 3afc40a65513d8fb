/*
 * Lays a title beside an icon in a horizontal row, showing the icon as the text of its code. The
 * nested ViewHolder does the binding and click handling. When it is created, it attaches one
 * listener, built from the holder, to the icon view. Its setData later fills both views and stores
 * the data, so the listener is in place before any data is bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class ZImageTextSnippetType13Data(val title: TextData? = null, val topRightIcon: IconData? = null) : Serializable

/**
 * A title with an icon at its top right; a tap on the icon hands the icon's action to the holder's interaction.
 */
class ZImageTextSnippetType13(context: Context) : LinearLayout(context) {

    val titleView = TextView(context).also { addView(it) }
    val rightIconView = TextView(context).also { addView(it) }

    /**
     * Create one holder per snippet view: a second holder on the same view would replace the first
     * one's icon listener.
     */
    class ViewHolder(val snippet: ZImageTextSnippetType13) : RecyclerView.ViewHolder(snippet), RvViewHolderBase<ZImageTextSnippetType13Data> {

        interface Interaction {
            fun OnImageTextSnippet13RightIconClicked(action: ActionItemData?)
        }

        var interaction: Interaction? = null
        var currentData: ZImageTextSnippetType13Data? = null
            private set

        init {
            snippet.rightIconView.setOnClickListener(SnippetClickListener(this, 28))
        }

        override fun setData(data: ZImageTextSnippetType13Data?) {
            currentData = data
            UiUtils.setTextData(snippet.titleView, data?.title)
            snippet.rightIconView.text = data?.topRightIcon?.code
        }
    }
}
