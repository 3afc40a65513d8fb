package com.library.zomato.ordering.menucart.views

import android.view.View

internal class CartBottomVisibility(private val fragment : BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        val cartBottom =
            fragment.getCartBottomView()
        // Null keeps it visible; only false hides it.
        cartBottom.setVisibility(if (p1 != false) View.VISIBLE else View.GONE)
    }
}
