package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * A feedback row: its text fills the row only when it does not fit its natural width.
 */
class FeedbackSnippetViewHolder(val container: LinearLayout) : RecyclerView.ViewHolder(container) {

    val contentView = TextView(container.context)

    init {
        container.addView(contentView)
    }

    fun bind(text: String?) {
        contentView.text = text
        container.post(DispatchRunnable(this, 11))
    }
}
