/*
 * Passes the gold card data, including null, straight to the fragment's handler for changed card
 * data.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData

internal class GoldCardListener(private val fragment : BaseCartFragment) : (GoldCardRVData?) -> Unit {
    override fun invoke(p1: GoldCardRVData?) {
        fragment.onGoldCardDataChanged(p1)
    }
}
