package com.zomato.dining.zomatoPayV3

import com.library.zomato.ordering.data.OrderItem

/**
 * Applies cart line changes to the cart's selection.
 */
class ZomatoPayV3CartHelper {

    /** Stores [orderItem]'s new quantity in [selectionState] (a quantity of 0 removes it); returns the chosen items. */
    fun updateOrderItem(orderItem: OrderItem, selectionState: ZomatoPayV3CartSelectionState?): List<OrderItem> {
        selectionState?.update(orderItem)
        return selectionState?.getSelectedItems().orEmpty()
    }
}
