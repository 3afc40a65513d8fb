package com.library.zomato.ordering.menucart.rv.data

/**
 * A dish that cannot be added again: the order already holds [maxQuantity] of it.
 */
data class MenuItemMaxQuantityAllowedPayload(val itemId: String, val name: String?, val maxQuantity: Int)
