package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * A tooltip listing options; a tapped option's button action goes to [actionListener].
 */
class TooltipType4Snippet(context: Context) : LinearLayout(context) {

    fun interface ActionListener {
        fun onTooltipActionClicked(action: ActionItemData?)
    }

    var actionListener: ActionListener? = null

    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<RadioButtonItems>?) {
        removeAllViews()
        items?.forEach { item ->
            addView(ZTextView(context).apply {
                text = item.title?.text
                setOnClickListener(SnippetClickListener(12, this@TooltipType4Snippet, item))
            })
        }
    }
}
