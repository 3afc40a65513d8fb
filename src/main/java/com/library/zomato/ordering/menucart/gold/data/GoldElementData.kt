package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A change of the cart's gold state, with the message it is announced by.
 */
data class GoldElementData(
    val messageData: TextData? = null,
    val stateData: OrderGoldStateData? = null,
)
