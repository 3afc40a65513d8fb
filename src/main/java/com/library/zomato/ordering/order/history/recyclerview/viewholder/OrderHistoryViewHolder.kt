/*
 * A row view with two hooks: listener is fixed at construction, and tabClickListener is set by the
 * adapter on each bind. bind routes taps, with id 12, together with this holder and the card.
 */
package com.library.zomato.ordering.order.history.recyclerview.viewholder

import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ClickDispatchListener
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData

/**
 * An order of the history; a tap opens it through [listener].
 */
class OrderHistoryViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onOrderItemClicked(tabId: String?, position: Int)
    }

    var tabClickListener: OrderHistoryAdapter.TabClickHandler? = null

    fun bind(data: OrderItemCardData) {
        itemView.setOnClickListener(ClickDispatchListener(12, this, data))
    }
}
