package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dish in the cart as its row shows it.
 */
data class CartOrderItemData(
    val orderItem: OrderItem,
    val title: String?,
    val subtitle: String? = null,
    val value: String? = null,
) : UniversalRvData
