package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An item of a feedback form that the user rates; an expandable one opens on a tap.
 */
class FeedbackRateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onRateItemClicked(data: Data)
    }

    class Data(val isExpandable: Boolean = false, val shouldDisableTap: Boolean = false)

    var listener: Listener? = null
    var data: Data? = null
}
