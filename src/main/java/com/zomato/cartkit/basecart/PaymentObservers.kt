package com.zomato.cartkit.basecart

import com.application.zomato.R
import com.zomato.android.zcommons.utils.FragmentUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A payment ended without an order: the page's loader goes, leaving the cart to be paid again. */
internal class PaymentResetObserver(private val fragment: BaseCartFragment) : Function1<Boolean, Unit> {
    override fun invoke(reset: Boolean) {
        if (reset) fragment.onOverlayEvent(BaseCartViewModel.CartEvent.LoaderEvent(false))
    }
}

/** The order [orderId] was paid for. */
internal class PaymentSuccessObserver(private val fragment: BaseCartFragment) : Function1<String, Unit> {
    override fun invoke(orderId: String) {
        fragment.showMessage(fragment.context?.getString(R.string.cart_order_placed_message, orderId))
    }
}

/** The payment failed, with the gateway's message. */
internal class PaymentFailureObserver(private val fragment: BaseCartFragment) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        fragment.showMessage(message)
    }
}

internal class OrderStatusObserver(private val fragment: BaseCartFragment) : Function1<String?, Unit> {
    override fun invoke(status: String?) {
        status?.let { fragment.showMessage(it) }
    }
}

/** A coupon's action (applied, removed) runs on the page. */
internal class CouponEventObserver(private val fragment: BaseCartFragment) : Function1<ActionItemData?, Unit> {
    override fun invoke(action: ActionItemData?) {
        fragment.handleAction(action)
    }
}

/** While a payment is pending the page shows the loader; once it settles the cart is fetched again. */
internal class PendingPaymentObserver(
    private val cartViewModel: BaseCartViewModel,
    private val fragment: BaseCartFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(pending: Boolean) {
        fragment.onOverlayEvent(BaseCartViewModel.CartEvent.LoaderEvent(pending))
        if (!pending) cartViewModel.refreshCart(true)
    }
}

internal class CartDismissObserver(private val fragment: BaseCartFragment) : Function1<Boolean, Unit> {
    override fun invoke(dismiss: Boolean) {
        if (!dismiss) return
        (fragment.activity as? BaseCartFragment.ActionHandler)?.dismissCart() ?: FragmentUtils.exitFragment(fragment)
    }
}

/** The action a payment's result asks for runs on the page. */
internal class PaymentResultObserver(private val fragment: BaseCartFragment) : Function1<ActionItemData?, Unit> {
    override fun invoke(action: ActionItemData?) {
        fragment.handleAction(action)
    }
}

internal class CartRefreshObserver(private val fragment: BaseCartFragment) : Function1<Boolean, Unit> {
    override fun invoke(showLoader: Boolean) {
        fragment.getViewModel()?.refreshCart(showLoader)
    }
}
