package com.library.zomato.ordering.menucart.views

import android.view.View

internal class CartButtonVisibility(private val fragment : BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        val cartCheckoutView =
            fragment.getCartButton()
        // Null counts as visible; only false hides it.
        cartCheckoutView.setVisibility(if (p1 != false) View.VISIBLE else View.GONE)
    }
}
