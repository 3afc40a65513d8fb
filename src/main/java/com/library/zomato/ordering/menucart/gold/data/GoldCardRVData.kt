package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The gold card of the cart: its text and the gold state it shows.
 */
data class GoldCardRVData(
    val title: TextData?,
    val goldStateData: OrderGoldStateData?,
)
