package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData

/**
 * Hears taps on the menu's promo snippets.
 */
fun interface MenuPromoListener {
    fun onPromoClicked(promo: PromoCarouselData.Promo)
}
