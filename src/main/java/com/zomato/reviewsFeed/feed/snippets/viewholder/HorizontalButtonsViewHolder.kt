/*
 * Backs a row of buttons under a feed post. The holder keeps [viewModel] with the row's [Data] and
 * the [listener] the host supplies, and the whole item view carries one click listener.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.reviewsFeed.feed.snippets.data.FeedSnippetViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A row of buttons under a feed post, tapped as one layout.
 */
class HorizontalButtonsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onHorizontalButtonLayoutClicked(data: Data, trackingDataList: List<BaseTrackingData>?)
    }

    /**
     * Both fields default to null, so an empty Data has no buttons and no tracking list.
     */
    class Data(val buttons: List<ButtonData>? = null, val feedPostTrackingDataList: List<BaseTrackingData>? = null)

    var listener: Listener? = null
    var viewModel: FeedSnippetViewModel<Data>? = null

    init {
        // Registered once at construction with the holder itself, not its fields, so binding a new
        // [viewModel] needs no new click listener.
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.HORIZONTAL_BUTTONS))
    }
}
