package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of the cart: a dish or a bill line, with its amount and the action a tap runs.
 */
data class CartLineData(
    val title: String?,
    val subtitle: String? = null,
    val value: String? = null,
    val clickAction: ActionItemData? = null,
) : UniversalRvData
