package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * An option of a feedback form that is selected by a tap.
 */
class FeedbackOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.FEEDBACK_OPTION_CLICK))
    }

    fun setSelectedState(selected: Boolean) {
        itemView.isSelected = selected
    }
}
