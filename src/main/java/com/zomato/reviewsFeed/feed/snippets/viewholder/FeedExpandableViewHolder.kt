/*
 * Toggles a text view between three lines and unlimited lines. The holder starts marked as
 * collapsed, but maxLines is first set only on the first toggle.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A feed text that shows a few lines until expanded.
 */
class FeedExpandableViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

    var isExpanded = false
        private set

    fun toggleExpanded() {
        isExpanded = !isExpanded
        textView.maxLines = if (isExpanded) Int.MAX_VALUE else COLLAPSED_LINES
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
