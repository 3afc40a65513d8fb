package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2

/**
 * A tap on a page's toolbar; [mode] selects the page ([target]). 9: the promo page's back arrow
 * leaves it, closing the keyboard first.
 */
class ToolbarClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            9 -> (target as PromoFragmentV2).activity?.let { CartClickListener(it, 10).onClick(v) }
        }
    }
}
