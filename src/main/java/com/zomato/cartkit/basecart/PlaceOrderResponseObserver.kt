/*
 * Routes a place-order response's post-payment click action and then its failure action to the
 * fragment's handleAction; each is skipped when null, and both run in that order when present.
 */
package com.zomato.cartkit.basecart

import com.zomato.cartkit.genericcartV2.GenericCartPlaceOrderResponse

internal class PlaceOrderResponseObserver(private val fragment: BaseCartFragment) : Function1<GenericCartPlaceOrderResponse?, Unit> {
    override fun invoke(response: GenericCartPlaceOrderResponse?) {
        response?.postPaymentClickAction?.let {
            fragment.handleAction(it)
        }
        response?.failureAction?.let {
            fragment.handleAction(it)
        }
        
    }
}
