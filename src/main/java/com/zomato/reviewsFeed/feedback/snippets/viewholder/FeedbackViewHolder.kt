/*
 * Keeps a form section's row data in [data], plus a [listener] that takes a tap on that section
 * with its UniversalRvData. The holder sets no click handling itself.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A section of a feedback form about the order.
 */
class FeedbackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedbackPOSectionClicked(data: UniversalRvData)
    }

    var listener: Listener? = null
    var data: UniversalRvData? = null
}
