/*
 * Shows a gold message taken from the element's message text, or from its snackbar title when that
 * is missing, then always notifies the gold element listener.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldElementData

internal class GoldElementHandler(private val cartFragment: BaseCartFragment) :
    Function1<GoldElementData?, Unit> {
    override fun invoke(goldElementData: GoldElementData?) {
        val goldBanner = goldElementData?.messageData?.text
                         ?: goldElementData?.stateData?.stateData?.snackBarData?.title?.text
        // Null or empty text from both sources skips only the message; the listener still receives
        // the data, even when it is null.
        if (!goldBanner.isNullOrEmpty()) {
            cartFragment.getCartViewModel()?.showGoldMessage(goldBanner.toString(), "o2")
        }

        cartFragment.getGoldElementListener()?.onGoldElementChanged(goldElementData)
    }
}
