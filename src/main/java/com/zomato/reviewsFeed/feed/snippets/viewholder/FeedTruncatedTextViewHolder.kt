/*
 * Holds a feed post's shortened text row, with the bound post in [data]. [listener] takes a "view
 * more" tap on it, with the post, its tracking list and an optional action.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.data.FeedPostData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A feed text cut short, with a "view more".
 */
class FeedTruncatedTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onTruncatedTextSnippetViewMoreClicked(data: FeedPostData, trackingDataList: List<BaseTrackingData>?, action: ActionItemData?)
    }

    /**
     * Null until a host sets it.
     */
    var listener: Listener? = null
    var data: FeedPostData? = null
}
