/*
 * Builds a tooltip's rows at run time. setData shows a title, one text per radio item and an
 * optional bottom button, while setItems shows only the items. Both remove all earlier children
 * first, so each call replaces the content instead of adding to it. Each tap handler gets this
 * view and the tapped item or data. Nothing in this class calls [actionListener] or [interaction]
 * itself.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * A tooltip listing options; a tapped option's button action goes to [actionListener].
 */
class TooltipType4Snippet(context: Context) : LinearLayout(context) {

    fun interface ActionListener {
        fun onTooltipActionClicked(action: ActionItemData?)
    }

    fun interface Interaction {
        fun onActionClicked(action: ActionItemData?)
    }

    var actionListener: ActionListener? = null
    var interaction: Interaction? = null

    init {
        orientation = VERTICAL
    }

    /** Shows [data]'s title, options and bottom button; a tapped option's or the button's action goes to [interaction]. */
    fun setData(data: TooltipDataType4) {
        removeAllViews()
        addView(ZTextView(context).also { UiUtils.setTextData(it, data.title) })
        data.radioItems?.forEach { item ->
            addView(ZTextView(context).apply {
                text = item.title?.text
                // This is the fully qualified v3type34 SnippetClickListener; setItems uses the
                // imported instructions.v2.view class of the same name.
                setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(18, this@TooltipType4Snippet, item))
            })
        }
        // With no bottom button, only the title and the items are added.
        data.bottomButton?.let { button ->
            addView(ZButton(context).apply {
                setButtonData(button)
                // Given the whole tooltip data, not the button, as its last argument.
                setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(17, this@TooltipType4Snippet, data))
            })
        }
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
