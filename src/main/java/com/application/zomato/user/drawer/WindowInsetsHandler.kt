package com.application.zomato.user.drawer

import android.view.View
import android.view.WindowInsets
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2

/**
 * Fits a page under the system bars; [mode] selects the page ([target]). 3: the promo page's
 * header starts below the status bar.
 */
class WindowInsetsHandler(private val target: Any, private val mode: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (mode) {
            3 -> (target as PromoFragmentV2).rootLayout?.let { it.setPadding(it.paddingLeft, insets.systemWindowInsetTop, it.paddingRight, it.paddingBottom) }
        }
        return insets
    }
}
