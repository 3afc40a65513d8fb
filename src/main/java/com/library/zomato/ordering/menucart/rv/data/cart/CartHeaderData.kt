package com.library.zomato.ordering.menucart.rv.data.cart

/**
 * The cart's header: the restaurant, where the order goes, and whether the page shows a close button.
 */
data class CartHeaderData(
    val title: String? = null,
    val subtitle: String? = null,
    val showClose: Boolean = false,
)
