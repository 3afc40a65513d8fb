package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * What the user put in the cart of restaurant [resId]: the dishes by menu item id, where the order
 * goes and the instructions for the restaurant.
 */
class CartData(val resId: Int) {
    val selectedItems: MutableMap<String, MutableList<OrderItem>> = LinkedHashMap()
    var selectedLocation: ZomatoLocation? = null
    /** A cart of one serving whose price depends on the location, so it is recalculated on refresh. */
    var isFlowSingleServe = false
    var specialInstructions: String? = null

    val isCartEmpty: Boolean
        get() = selectedItems.values.all { items -> items.all { it.quantity <= 0 } }
}
