package com.library.zomato.ordering.offerwall.v3.view

import android.view.KeyEvent
import android.widget.TextView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2

/**
 * The keyboard's action on a page's field; [mode] selects the page ([target]). 1: the promo page's
 * done applies the typed code as its apply button does.
 */
class EditorActionListener(private val target: Any, private val mode: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (mode) {
            1 -> {
                CartClickListener(target as PromoFragmentV2, 15).onClick(view)
                true
            }
            else -> false
        }
    }
}
