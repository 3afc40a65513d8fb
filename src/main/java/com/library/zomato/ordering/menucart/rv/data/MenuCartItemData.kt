package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of a menu or cart: a dish's name, its price line and amount, and its quantity for the stepper
 * (no stepper when null).
 */
data class MenuCartItemData(
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val amount: String? = null,
    val quantity: Int? = null,
) : UniversalRvData
