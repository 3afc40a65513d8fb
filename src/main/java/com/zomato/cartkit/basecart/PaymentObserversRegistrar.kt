/*
 * Subscribes nine payment and order related handlers to the cart view model's LiveData streams,
 * all bound to the fragment's view lifecycle owner. Nothing is registered when the view model is
 * null, and each stream is skipped on its own when null. Every handler is built with the fragment;
 * the pending payment handler also takes the view model.
 */
package com.zomato.cartkit.basecart

import androidx.lifecycle.Observer
import com.zomato.lifecycle.LifecycleObserverUtils

/**
 * The Void? argument is never read; calling invoke performs the whole registration.
 */
internal class PaymentObserversRegistrar(private val fragment: BaseCartFragment) : Function1<Void?, Unit> {
    override fun invoke(v: Void?) {
        val cartViewModel = fragment.getViewModel()
        if (cartViewModel != null) {
            val liveData = cartViewModel.paymentResetEvent
            if (liveData != null) {
                // Fragment.getViewLifecycleOwner throws while the fragment has no view, so invoke
                // must run between onCreateView and onDestroyView.
                val lifecycleOwner = fragment.viewLifecycleOwner
                val observer = PaymentResetObserver(fragment)
                // The lambda adapts the Kotlin function object to the androidx Observer interface
                // that the observe helper takes.
                LifecycleObserverUtils.observe(liveData, lifecycleOwner, Observer { observer(it) })
            }
            val liveData2 = cartViewModel.paymentSuccessEvent
            if (liveData2 != null) {
                val lifecycleOwner = fragment.viewLifecycleOwner
                val observer = PaymentSuccessObserver(fragment)
                LifecycleObserverUtils.observe(liveData2, lifecycleOwner, Observer { observer(it) })
            }
            val liveData3 = cartViewModel.paymentFailureEvent
            if (liveData3 != null) {
                val lifecycleOwner = fragment.viewLifecycleOwner
                val observer = PaymentFailureObserver(fragment)
                LifecycleObserverUtils.observe(liveData3, lifecycleOwner, Observer { observer(it) })
            }
            val liveData4 = cartViewModel.orderStatusEvent
            if (liveData4 != null) {
                val lifecycleOwner = fragment.viewLifecycleOwner
                val observer = OrderStatusObserver(fragment)
                LifecycleObserverUtils.observe(liveData4, lifecycleOwner, Observer { observer(it) })
            }
            val liveData5 = cartViewModel.couponEvent
            if (liveData5 != null) {
                val lifecycleOwner = fragment.viewLifecycleOwner
                val observer = CouponEventObserver(fragment)
                LifecycleObserverUtils.observe(liveData5, lifecycleOwner, Observer { observer(it) })
            }
            val liveData6 = cartViewModel.pendingPaymentData
            if (liveData6 != null) {
                val lifecycleOwner = fragment.viewLifecycleOwner
                // Unlike the other handlers, this one receives the view model as well as the
                // fragment.
                val observer = PendingPaymentObserver(cartViewModel, fragment)
                LifecycleObserverUtils.observe(liveData6, lifecycleOwner, Observer { observer(it) })
            }
            val liveData7 = cartViewModel.dismissEvent
            if (liveData7 != null) {
                val lifecycleOwner = fragment.viewLifecycleOwner
                val observer = CartDismissObserver(fragment)
                LifecycleObserverUtils.observe(liveData7, lifecycleOwner, Observer { observer(it) })
            }
            // resultLiveData goes to PaymentResultObserver, separate from the success and failure
            // streams above.
            val liveData8 = cartViewModel.resultLiveData
            if (liveData8 != null) {
                val lifecycleOwner = fragment.viewLifecycleOwner
                val observer = PaymentResultObserver(fragment)
                LifecycleObserverUtils.observe(liveData8, lifecycleOwner, Observer { observer(it) })
            }
            // refreshEvent is registered last; each block is independent, so order only matters
            // for registration order.
            val liveData9 = cartViewModel.refreshEvent
            if (liveData9 != null) {
                val lifecycleOwner = fragment.viewLifecycleOwner
                val observer = CartRefreshObserver(fragment)
                LifecycleObserverUtils.observe(liveData9, lifecycleOwner, Observer { observer(it) })
            }
        }
    }
}
