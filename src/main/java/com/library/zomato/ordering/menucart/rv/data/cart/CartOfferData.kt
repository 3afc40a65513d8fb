package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An offer shown in a cart; a tap runs [clickAction].
 */
data class CartOfferData(
    val title: String? = null,
    val subtitle: String? = null,
    val clickAction: ActionItemData? = null,
) : UniversalRvData
