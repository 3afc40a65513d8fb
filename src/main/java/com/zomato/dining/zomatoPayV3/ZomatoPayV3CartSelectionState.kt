package com.zomato.dining.zomatoPayV3

import com.library.zomato.ordering.data.OrderItem

/**
 * The items chosen in the bill payment cart.
 */
class ZomatoPayV3CartSelectionState {

    private val selectedItems = LinkedHashMap<String, OrderItem>()

    fun getSelectedItems(): List<OrderItem> = selectedItems.values.toList()

    fun getCartItemCount(items: List<OrderItem>): Int = items.sumOf { it.quantity }

    internal fun update(orderItem: OrderItem) {
        val key = orderItem.item_id ?: orderItem.uuid
        if (orderItem.quantity > 0) selectedItems[key] = orderItem else selectedItems.remove(key)
    }
}
