package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cart's header: the restaurant, where the order goes, and whether the page shows a close button. As a
 * row of the cart it hides its separator when [hideSeparator] is set.
 */
data class CartHeaderData(
    val title: String? = null,
    val subtitle: String? = null,
    val showClose: Boolean = false,
    val clickAction: ActionItemData? = null,
) : UniversalRvData {
    var hideSeparator = false
}
