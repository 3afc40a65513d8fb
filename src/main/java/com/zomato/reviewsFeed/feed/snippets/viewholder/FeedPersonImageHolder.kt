/*
 * Holds a feed person's view model and a listener for person-details taps. openProfile starts
 * DeepLinkRouter with a user deep link built from the person's id.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.reviewsFeed.feed.snippets.data.FeedPersonData
import com.zomato.reviewsFeed.feed.snippets.data.FeedSnippetViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A person's picture in the feed.
 */
class FeedPersonImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedSnippetType3PersonDetailsClicked(action: ActionItemData, trackingDataList: List<BaseTrackingData>?)
    }

    var listener: Listener? = null
    var viewModel: FeedSnippetViewModel<FeedPersonData>? = null

    /**
     * Opens the person's profile.
     */
    fun openProfile() {
        // Nothing opens when the view model, its data or its id is null.
        val id = viewModel?.data?.id ?: return
        val context = itemView.context
        context.startActivity(
            Intent(context, DeepLinkRouter::class.java).putExtra(DeepLinkRouter.EXTRA_URI, "zomato://user?user_id=$id"),
        )
    }
}
