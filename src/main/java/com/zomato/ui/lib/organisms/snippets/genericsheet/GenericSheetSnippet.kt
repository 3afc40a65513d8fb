/*
 * Builds a vertical column of text rows, one per ActionSheetButtonData, each with its own click
 * listener created from that button and this sheet.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ActionSheetButtonData

/**
 * An action sheet: one row per button; a tap on a row hands its action to [listener].
 */
class GenericSheetSnippet(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onActionSheetItemClicked(action: ActionItemData)
    }

    var listener: Listener? = null

    init {
        orientation = VERTICAL
    }

    fun setButtons(buttons: List<ActionSheetButtonData>) {
        // Clearing first means a second setButtons call replaces the rows instead of appending to
        // them; an empty list leaves the sheet empty.
        removeAllViews()
        buttons.forEach { button ->
            addView(TextView(context).apply {
                text = button.title?.text
                setOnClickListener(ReviewFeedClickListener(14, button, this@GenericSheetSnippet))
            })
        }
    }
}
