/*
 * Passes every observed cart event straight to the fragment's handleCartEvent.
 */
package com.zomato.cartkit.basecart

internal class CartEventObserver(private val fragment: BaseCartFragment) : Function1<BaseCartViewModel.CartEvent, Unit> {
    override fun invoke(event: BaseCartViewModel.CartEvent) {
        fragment.handleCartEvent(event)
    }
}
