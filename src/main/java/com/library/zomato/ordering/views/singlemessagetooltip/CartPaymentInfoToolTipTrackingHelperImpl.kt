package com.library.zomato.ordering.views.singlemessagetooltip

import com.library.zomato.jumbo2.Jumbo

/**
 * Tracks the payment info tooltip of the cart.
 */
class CartPaymentInfoToolTipTrackingHelperImpl(private val page: String = "cart") {

    fun trackShown(text: String?) {
        Jumbo.sendEvent("payment_info_tooltip_shown", page, "payment_section", text.orEmpty(), "impression")
    }
}
