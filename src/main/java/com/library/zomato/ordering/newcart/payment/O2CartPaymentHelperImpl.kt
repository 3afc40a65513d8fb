package com.library.zomato.ordering.newcart.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.application.zomato.R
import com.library.zomato.ordering.newcart.repo.O2CartRepository
import com.library.zomato.ordering.newcart.viewmodel.O2CartViewModel
import com.zomato.cartkit.genericcartV2.CartPaymentHelper
import payments.gateway.PaymentGateway
import java.lang.ref.WeakReference

/**
 * Pays for O2 cart orders through the payment gateway, the order referenced as "<flow>-<order id>".
 */
class O2CartPaymentHelperImpl(
    private val flowName: String,
    private val contextRef: WeakReference<Context?>,
    private val repository: O2CartRepository,
    private val viewModel: O2CartViewModel?,
) : CartPaymentHelper {

    override fun makePayment(orderId: String, amount: Double) {
        repository.onPaymentStarted()
        val result = PaymentGateway.pay("$flowName-$orderId", amount)
        repository.onPaymentFinished(orderId, result.paid)
        val message = result.message ?: contextRef.get()?.getString(R.string.cart_something_went_wrong)
        viewModel?.onPaymentResult(orderId, result.paid, message)
    }

    /** A payment app answered: a completed payment changes the cart, which is fetched again. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) viewModel?.refreshCart(true)
    }
}
