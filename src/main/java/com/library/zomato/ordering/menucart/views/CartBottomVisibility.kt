package com.library.zomato.ordering.menucart.views

internal class CartBottomVisibility(private val fragment : BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        val cartBottom =
            fragment.getCartBottomView()
        // Null keeps it visible; only false hides it (0 VISIBLE, 8 GONE).
        cartBottom.setVisibility(if (p1 != false) 0 else 8)
    }
}
