package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ClickDispatchListener
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter

/**
 * A timeline row of an order summary; its footer icon's tap is handled by [ClickDispatchListener].
 */
class OrderSummaryTimelineViewHolder(itemView: View, adapter: OrderSummaryAdapter, footerIcon: View) : RecyclerView.ViewHolder(itemView) {
    init {
        footerIcon.setOnClickListener(ClickDispatchListener(14, adapter, this))
    }
}
