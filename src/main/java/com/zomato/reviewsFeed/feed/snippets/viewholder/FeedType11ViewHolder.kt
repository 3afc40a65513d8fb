/*
 * Binds a type-11 feed snippet. [bind] stores the snippet in [feedData], then gives its button a
 * click listener built from the snippet and this holder, which carries [listener].
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A feed snippet of type 11.
 */
class FeedType11ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedType11LayoutClicked(data: UniversalRvData)
        fun onFeedType11Clicked(action: ActionItemData, position: Int?)
    }

    var listener: Listener? = null
    var feedData: UniversalRvData? = null

    /** Shows [data]; a tap on its button runs the button's action through [listener]. */
    fun bind(data: FeedSnippetType11Data, buttonView: View) {
        feedData = data
        // Set again on every bind, so a recycled holder's button acts on the newest snippet rather
        // than one bound before.
        buttonView.setOnClickListener(ReviewFeedClickListener(1, data, this))
    }
}
