/*
 * Binds a section's button data in [data]. A tap anywhere on the item view goes to one click
 * listener, set at construction with the holder for the section-button case, and [listener] takes
 * the ButtonData.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The button of a feedback form's section.
 */
class FeedbackSectionButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onSectionButtonClicked(data: ButtonData)
    }

    var listener: Listener? = null
    var data: ButtonData? = null

    init {
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.FEEDBACK_SECTION_BUTTON))
    }
}
