/*
 * Unpacks the pair into a flag and optional failure data, then forwards both in that order to the
 * fragment's payment failure handling.
 */
package com.library.zomato.ordering.menucart.views

import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

internal class PaymentFailureHandler(private val cartFragment: BaseCartFragment) :
    Function1<Pair<Boolean, CartPaymentFailureData?>, Unit> {
    override fun invoke(result: Pair<Boolean, CartPaymentFailureData?>) {
        cartFragment.onPaymentFailure(result.first, result.second)
    }
}
