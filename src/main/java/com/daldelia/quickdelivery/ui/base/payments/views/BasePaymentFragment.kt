package com.daldelia.quickdelivery.ui.base.payments.views

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.source.rtsp.k_2

/**
 * A quick-delivery page that pays for an order: the payment screen answers with the order's id, and
 * [onPaymentResult] reads what the gateway said about it.
 */
abstract class BasePaymentFragment : Fragment() {

    /** Opens the payment screen; its answer comes back to [handlePaymentResult]. */
    @Suppress("UNCHECKED_CAST")
    val paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), k_2(this, 12) as ActivityResultCallback<ActivityResult>)

    fun handlePaymentResult(result: ActivityResult) {
        val orderId = result.data?.getStringExtra(EXTRA_ORDER_ID) ?: return
        onPaymentResult(orderId)
    }

    abstract fun onPaymentResult(orderId: String)

    companion object {
        const val EXTRA_ORDER_ID = "order_id"
    }
}
