package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dish in the cart as its row shows it; a tap on the row runs [clickAction].
 */
data class CartOrderItemData(
    val orderItem: OrderItem,
    val title: String?,
    val subtitle: String? = null,
    val value: String? = null,
    val clickAction: ActionItemData? = null,
) : UniversalRvData
