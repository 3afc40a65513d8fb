/*
 * Holds a type 9 post's view model and a listener with two callbacks: one for a tap on the post
 * layout, which also takes an optional action, and one for viewing the likes. Both callbacks need
 * non-null post data, although the view model's data may be null.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.data.FeedPostData
import com.zomato.reviewsFeed.feed.snippets.data.FeedSnippetViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A feed post of type 9, with its likes.
 */
class FeedSnippetType9ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedSnippetType9LayoutClicked(data: FeedPostData, trackingDataList: List<BaseTrackingData>?, action: ActionItemData?)
        fun onFeedSnippetType9ViewLikesClicked(data: FeedPostData, trackingDataList: List<BaseTrackingData>?)
    }

    var listener: Listener? = null
    var viewModel: FeedSnippetViewModel<FeedPostData>? = null
}
