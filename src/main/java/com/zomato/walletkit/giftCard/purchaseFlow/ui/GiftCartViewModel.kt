package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import payments.gateway.PaymentGateway

/**
 * The gift card cart: pays for the card, holds the payment's status, and hands the action to run afterwards to
 * the page.
 */
class GiftCartViewModel : ViewModel() {

    private val _paymentStatus = MutableLiveData<GiftCartPaymentStatusResponse>()
    val paymentStatus: LiveData<GiftCartPaymentStatusResponse> = _paymentStatus

    /** The action to run, and whether the cart closes with it. */
    private val _actionEvent = MutableLiveData<Pair<ActionItemData?, Boolean>>()
    val actionEvent: LiveData<Pair<ActionItemData?, Boolean>> = _actionEvent

    fun pay(orderId: String, amount: Double, successAction: ActionItemData?) {
        val result = PaymentGateway.pay(orderId, amount)
        _paymentStatus.value = GiftCartPaymentStatusResponse(
            status = if (result.paid) GiftCartPaymentStatusResponse.STATUS_SUCCESS else GiftCartPaymentStatusResponse.STATUS_FAILED,
            message = result.message,
            successAction = successAction
        )
    }

    fun handleActionItem(action: ActionItemData?, closeCart: Boolean) {
        _actionEvent.value = action to closeCart
    }
}
