/*
 * Holds the order cards in a list that setData replaces whole and then redraws. Each row is a
 * plain TextView that shows the card's title. Binding gives the holder the tab handler and sets a
 * click listener with id 26, bound to this adapter and the holder.
 */
package com.library.zomato.ordering.order.history.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder

/**
 * The user's past orders; a tapped order reaches [interactionListener] with its position.
 */
class OrderHistoryAdapter(val interactionListener: InteractionListener?, private val tabClickHandler: TabClickHandler? = null) :
    RecyclerView.Adapter<OrderHistoryViewHolder>() {

    interface InteractionListener {
        fun onItemClicked(position: Int, item: OrderItemCardData)
    }

    interface TabClickHandler {
        fun onTabClicked(position: Int, tabIndex: Int)
    }

    private var items: List<OrderItemCardData> = emptyList()

    fun setData(data: List<OrderItemCardData>) {
        items = data
        // notifyDataSetChanged redraws every row with no per-item change animations.
        notifyDataSetChanged()
    }

    /**
     * Returns null for a position out of range instead of throwing, unlike items[position] in
     * onBindViewHolder.
     */
    fun getItemAt(position: Int): OrderItemCardData? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder =
        OrderHistoryViewHolder(TextView(parent.context), null)

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {
        val data = items[position]
        holder.tabClickListener = tabClickHandler
        (holder.itemView as TextView).text = data.title
        // The listener is set again on each bind, so a recycled row always reports its current
        // holder.
        holder.itemView.setOnClickListener(SwitchClickListener(26, this, holder))
    }
}
