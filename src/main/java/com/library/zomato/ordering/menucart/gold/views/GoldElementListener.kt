/*
 * Receives changes of the cart's gold state; data may be null.
 */
package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.gold.data.GoldElementData

interface GoldElementListener {
    fun onGoldElementChanged(data: GoldElementData?)
}
