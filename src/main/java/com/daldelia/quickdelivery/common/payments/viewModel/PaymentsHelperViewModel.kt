/*
 * Runs each payment on one thread shared by all instances, so payments go one at a time in order.
 */
package com.daldelia.quickdelivery.common.payments.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.gateway.PaymentGateway
import java.util.concurrent.Executors

/**
 * Pays an amount through the payment gateway; [paymentResultLD] gets its answer.
 */
class PaymentsHelperViewModel : ViewModel() {

    val paymentResultLD = MutableLiveData<PaymentGateway.Result>()

    fun pay(orderId: String, amount: Double) {
        // postValue, because the answer arrives off the main thread.
        executor.execute { paymentResultLD.postValue(PaymentGateway.pay(orderId, amount)) }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
