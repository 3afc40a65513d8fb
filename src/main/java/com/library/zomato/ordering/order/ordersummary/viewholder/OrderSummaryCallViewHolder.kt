package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ClickDispatchListener
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter

/**
 * A call row of an order summary; a tap calls its numbers.
 */
class OrderSummaryCallViewHolder(itemView: View, adapter: OrderSummaryAdapter) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener(ClickDispatchListener(15, adapter, this))
    }
}
