/*
 * Relays a load event with no payload to the fragment's cart interaction callback.
 */
package com.library.zomato.ordering.menucart.views

internal class CartLoadListener(private val fragment : BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        fragment.getCartInteraction().onCartLoad()
    }
}
