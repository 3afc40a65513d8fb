/*
 * Holds a tag row's bound post in [data]. [listener] takes a tap on the row with that post and its
 * tracking list.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.data.FeedPostData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A row of tags in the feed.
 */
class HorizontalTagsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onHorizontalTagsSnippetLayoutClicked(data: FeedPostData, trackingDataList: List<BaseTrackingData>?)
    }

    var listener: Listener? = null
    /**
     * Null until a post is bound.
     */
    var data: FeedPostData? = null
}
