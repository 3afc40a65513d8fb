/*
 * Resets the cart in the fragment first, then tells the cart interaction that the reset has
 * happened.
 */
package com.library.zomato.ordering.menucart.views

internal class CartResetListener(private val fragment : BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        fragment.resetCart()
        fragment.getCartInteraction().onCartReset()
    }
}
