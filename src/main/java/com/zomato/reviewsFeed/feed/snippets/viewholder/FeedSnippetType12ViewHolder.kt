/*
 * Makes the whole item clickable through a SnippetClickListener that gets this holder and the
 * FEED_SNIPPET_TYPE_12 code.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.reviewsFeed.feed.snippets.data.FeedPostData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A feed snippet of type 12: a post layout that opens as a whole when tapped.
 */
class FeedSnippetType12ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedSnippetType12LayoutClicked(data: FeedPostData, trackingDataList: List<BaseTrackingData>?)
    }

    var listener: Listener? = null
    var data: FeedPostData? = null

    init {
        // The click listener is set once, here in init, while data and listener are plain fields
        // that can be rebound for each item.
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.FEED_SNIPPET_TYPE_12))
    }
}
