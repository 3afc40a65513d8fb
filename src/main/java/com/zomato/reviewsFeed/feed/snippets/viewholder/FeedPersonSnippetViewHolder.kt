/*
 * Holds a suggested person's view model and a listener for taps on the item. The callback takes
 * the person's click action and tracking list.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.data.FeedPersonData
import com.zomato.reviewsFeed.feed.snippets.data.FeedSnippetViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A person suggested in the feed.
 */
class FeedPersonSnippetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        /**
         * Both arguments may be null, matching the nullable fields of FeedPersonData.
         */
        fun onFeedSnippetType1ItemClicked(action: ActionItemData?, trackingDataList: List<BaseTrackingData>?)
    }

    var listener: Listener? = null
    var viewModel: FeedSnippetViewModel<FeedPersonData>? = null
}
