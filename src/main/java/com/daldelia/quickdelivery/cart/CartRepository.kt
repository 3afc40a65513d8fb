package com.daldelia.quickdelivery.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The quick-delivery cart: the products in it and how many of each.
 */
class CartRepository {

    /** A line of the cart; [meta] holds what the product was made with (a print job's settings). */
    data class CartItem(
        val productId: Int?,
        val quantity: Int,
        val name: String? = null,
        val price: Double? = null,
        val meta: Map<String, String?>? = null,
    )

    private val items = MutableLiveData<List<CartItem>>(emptyList())
    val cartItems: LiveData<List<CartItem>> get() = items

    /**
     * Sets the product's quantity; 0 takes it out of the cart.
     */
    fun updateItem(item: CartItem) {
        val others = items.value.orEmpty().filter { it.productId != item.productId }
        items.value = if (item.quantity > 0) others + item else others
    }
}
