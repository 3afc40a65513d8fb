/*
 * Makes the whole item clickable through a SnippetClickListener that gets this holder and the
 * FEED_SNIPPET_TYPE_4 code. The listener's callback needs a non-null click action, while
 * FeedPostData.clickAction is nullable.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.reviewsFeed.feed.snippets.data.FeedPostData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A feed snippet of type 4: an item whose tap runs its click action.
 */
class FeedSnippetType4ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedSnippetType4ItemClicked(clickAction: ActionItemData, trackingDataList: List<BaseTrackingData>?)
    }

    var listener: Listener? = null
    var data: FeedPostData? = null

    init {
        // The click listener is set once, here in init, while data and listener can change
        // afterwards.
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.FEED_SNIPPET_TYPE_4))
    }
}
