package com.zomato.library.mediakit.reviews.writeReviewV2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData

/**
 * A delivery order in the list of orders to review.
 */
class WriteReviewV2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onDeliveryOrderItemClicked(item: DeliveryOrderItemData)
    }

    var listener: Listener? = null
}
