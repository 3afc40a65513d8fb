package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A feed snippet of type 11.
 */
class FeedType11ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedType11LayoutClicked(data: UniversalRvData)
        fun onFeedType11Clicked(action: ActionItemData, trackingData: BaseTrackingData?)
    }

    var listener: Listener? = null
    var feedData: UniversalRvData? = null
}
