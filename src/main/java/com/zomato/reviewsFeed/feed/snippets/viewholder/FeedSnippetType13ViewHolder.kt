/*
 * Holds a type 13 post's data and a listener whose callback takes non-null post data and its
 * tracking list. This holder sets no click listener itself.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.data.FeedPostData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A feed post of type 13.
 */
class FeedSnippetType13ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedSnippetType13LayoutClicked(data: FeedPostData, trackingDataList: List<BaseTrackingData>?)
    }

    var listener: Listener? = null
    var data: FeedPostData? = null
}
