package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * Shows a [MultiLineTextSnippetDataType6]; a tap on the middle part opens or closes it.
 */
class MultiLineTextSnippetType6(context: Context) : LinearLayout(context) {

    val titleView = ZTextView(context)
    val midTitleView = ZTextView(context)
    val expandedTextView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(midTitleView)
        addView(expandedTextView)
    }

    fun setData(data: MultiLineTextSnippetDataType6) {
        titleView.text = data.title?.text
        midTitleView.text = data.midContainer?.title?.text
        midTitleView.setOnClickListener(SnippetClickListener(2, data, this))
        onMidContainerClick(data, false)
    }

    /** Shows the middle part open or closed as [data] says; [animate] fades the opened text in. */
    fun onMidContainerClick(data: MultiLineTextSnippetDataType6, animate: Boolean) {
        val expanded = data.midContainer?.isExpanded == 1
        expandedTextView.text = data.midContainer?.expandedText?.text
        expandedTextView.visibility = if (expanded) View.VISIBLE else View.GONE
        if (animate && expanded) {
            expandedTextView.alpha = 0f
            expandedTextView.animate().alpha(1f).setDuration(200L).start()
        }
    }
}
