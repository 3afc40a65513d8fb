/*
 * Rebuilds its children on each setData: a title view, one text view per line, and a ZButton only
 * when button is non-null. The button's click listener is built from a constant, that ButtonData
 * and this snippet, so a tap carries the button of the latest call.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener

/** A title over lines of text, with an optional button whose taps are tracked and go to [interaction]. */
class MultiLineTextSnippetType5(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onMultilineType4ButtonClicked(button: ButtonData)
    }

    var interaction: Interaction? = null

    init {
        orientation = VERTICAL
    }

    fun setData(data: MultilineTextSnippetDataType5?, button: ButtonData?) {
        // Drops the old children first, so repeated calls never stack rows.
        removeAllViews()
        // Added even when data is null, so the title view is always the first child.
        addView(ZTextView(context).also { UiUtils.setTextData(it, data?.title) })
        data?.lines?.forEach { line -> addView(ZTextView(context).also { UiUtils.setTextData(it, line) }) }
        // The return comes after the text rows, so a null button still leaves the title and lines
        // shown.
        button ?: return
        addView(ZButton(context).apply {
            setButtonData(button)
            setOnClickListener(SnippetClickListener(4, button, this@MultiLineTextSnippetType5))
        })
    }
}
