/*
 * Rebuilds a scrolling row of text pills from titles, marks one as selected, and keeps its index
 * so that scrollToSelectedPill can find that child later.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * A scrolling row of filter pills; once laid out it scrolls the selected pill into view.
 */
class HorizontalPillView(context: Context) : HorizontalScrollView(context) {

    val pillContainer = LinearLayout(context)
    var selectedPosition = -1

    init {
        addView(pillContainer)
    }

    fun setPills(titles: List<String>, selected: Int) {
        pillContainer.removeAllViews()
        titles.forEachIndexed { i, title ->
            pillContainer.addView(TextView(context).apply {
                text = title
                isSelected = i == selected
            })
        }
        // The index is stored before posting, so the posted work sees it; that work runs after the
        // new children are attached.
        selectedPosition = selected
        post(DispatchRunnable(this, 12))
    }

    fun scrollToSelectedPill() {
        // An index of -1, or one past the last pill, gives no child and nothing scrolls. Otherwise
        // the pill's left edge is scrolled to the row's start.
        pillContainer.getChildAt(selectedPosition)?.let { smoothScrollTo(it.left, 0) }
    }
}
