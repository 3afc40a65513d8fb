package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View

/**
 * Binds a cart item's [view]; a tap on it asks [delegate] to set the item's model up again.
 */
class CartItemBinder(val view: View, val delegate: Delegate) {

    interface Delegate {
        fun initModel()
    }

    init {
        view.setOnClickListener(CartClickListener(this, 2))
    }
}
