package com.library.zomato.ordering.menucart.views

/**
 * How a refresh of the cart is shown: with the loader while the cart has nothing on screen.
 */
data class CartRefreshData(val showLoader: Boolean)
