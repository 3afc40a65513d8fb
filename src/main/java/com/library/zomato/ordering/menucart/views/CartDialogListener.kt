/*
 * Passes each cart dialog payload straight to the fragment to be shown, with no filtering.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

internal class CartDialogListener(private val fragment : BaseCartFragment) : (CartDialogData) -> Unit {
    override fun invoke(p1: CartDialogData) {
        fragment.showCartDialog(p1)
    }
}
