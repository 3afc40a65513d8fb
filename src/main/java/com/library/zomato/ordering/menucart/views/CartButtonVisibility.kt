package com.library.zomato.ordering.menucart.views

internal class CartButtonVisibility(private val fragment : BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        val cartCheckoutView =
            fragment.getCartButton()
        // Null counts as visible; only false hides it (0 VISIBLE, 8 GONE).
        cartCheckoutView.setVisibility(if (p1 != false) 0 else 8)
    }
}
