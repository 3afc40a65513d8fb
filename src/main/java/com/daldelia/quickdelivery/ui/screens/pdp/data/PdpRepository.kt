package com.daldelia.quickdelivery.ui.screens.pdp.data

/**
 * The product page's cart: how many of each product the user has added.
 */
class PdpRepository {

    private val quantities = HashMap<String, Int>()

    fun addToCart(productId: String): Int = (quantities[productId] ?: 0).plus(1).also { quantities[productId] = it }

    fun getQuantity(productId: String): Int = quantities[productId] ?: 0
}
