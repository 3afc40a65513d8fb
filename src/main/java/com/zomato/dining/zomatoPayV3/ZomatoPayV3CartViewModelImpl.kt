package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.application.zomato.zfe.ZfeCallbackAdapter
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.gateway.PaymentGateway
import java.util.concurrent.Executors

/**
 * The bill payment cart: the bill's lines as cards, the cart button, paying the total through the gateway and its
 * answer ([stateLD], [messageLD]), and changing the payment method.
 */
class ZomatoPayV3CartViewModelImpl(val cartRepository: ZomatoPayV3CartRepository) : ViewModel() {

    companion object {
        const val STATE_READY = 0
        const val STATE_PAYMENT_FAILED = 1
        const val STATE_PAYING = 2
        const val STATE_PAID = 3

        private val paymentExecutor = Executors.newSingleThreadExecutor()
        private const val CART_UPDATE = 1
    }

    val cartHelper = ZomatoPayV3CartHelper()

    /** An action to run on the next cart update in place of repricing the cart. */
    var pendingActionItemData: ActionItemData? = null
    val actionItemLiveData = MutableLiveData<ActionItemData>()

    private val cartUpdateLD = MutableLiveData<CartUpdateItemData>()

    /** The chosen items after each cart line change. */
    val cartUpdateResultLD: LiveData<Any?> = Transformations.map(cartUpdateLD, ZfeCallbackAdapter(this, CART_UPDATE))

    fun onCartItemUpdated(data: CartUpdateItemData) {
        cartUpdateLD.value = data
    }

    fun handleActionItem(actionItemData: ActionItemData) {
        pendingActionItemData = null
        actionItemLiveData.postValue(actionItemData)
    }

    fun handleCartUpdate() {
        cartRepository.fetchCart()
    }

    val stateLD = MutableLiveData(STATE_READY)
    val messageLD = MutableLiveData<String>()

    /** The gateway's message for a payment that did not go through. */
    private val paymentFailureLD = MutableLiveData<String?>()

    /** Set once a failed payment's state and message are in place. */
    val paymentFailedLD = MediatorLiveData<Any?>().apply { addSource(paymentFailureLD, ObserverDispatcher(2, this@ZomatoPayV3CartViewModelImpl, this)) }

    val cartItemsLD: LiveData<List<ZomatoPayV3BillItemData>> = Transformations.map(cartRepository.cartPageLD) { resource ->
        resource?.data?.let { billItems(it) }.orEmpty()
    }

    private val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData?> = Transformations.map(cartRepository.cartPageLD) { resource ->
        val cart = resource?.data
        if (resource?.status != Resource.Status.SUCCESS || cart == null) return@map null
        GenericCartButton.GenericCartButtonData(
            paymentMethodText = ResourceUtils.getFormattedString(R.string.zpay_pay_using, paymentMethod(cart)?.name),
            changePaymentText = ResourceUtils.getString(R.string.zpay_change_payment),
            checkoutText = ResourceUtils.getFormattedString(R.string.zpay_checkout, cart.total ?: 0),
            shouldHidePaymentSection = cart.paymentMethods.isNullOrEmpty()
        )
    }

    /** The cart button; a cart whose payment data hides the left view shows no payment section. */
    @Suppress("UNCHECKED_CAST")
    val cartButtonLD = Transformations.map(cartButtonDataLD, DispatchingCallback(this, 13)) as LiveData<GenericCartButton.GenericCartButtonData?>

    val errorLD: LiveData<String?> = Transformations.map(cartRepository.cartPageLD) { if (it?.status == Resource.Status.ERROR) it.message else null }

    fun loadCart() {
        cartRepository.fetchCart()
    }

    fun onCheckoutClicked() {
        pay()
    }

    fun retryPayment() {
        pay()
    }

    /**
     * Moves to the payment method after the chosen one and loads the cart again, whose fees depend on it.
     */
    fun onChangePaymentClicked() {
        val cart = cartRepository.getCartPageResponse() ?: return
        val methods = cart.paymentMethods.orEmpty()
        if (methods.size < 2) return
        cartRepository.paymentMethod = methods[(methods.indexOf(paymentMethod(cart)) + 1) % methods.size].id
        cartRepository.fetchCart()
    }

    private fun pay() {
        val total = cartRepository.getCartPageResponse()?.total ?: return
        if (stateLD.value == STATE_PAYING || stateLD.value == STATE_PAID) return
        stateLD.value = STATE_PAYING
        val orderId = "zpay-${cartRepository.resId}-${cartRepository.paymentMethod ?: "default"}"
        paymentExecutor.execute {
            val result = PaymentGateway.pay(orderId, total.toDouble())
            if (!result.paid) return@execute paymentFailureLD.postValue(result.message)
            result.message?.takeIf { it.isNotEmpty() }?.let { messageLD.postValue(it) }
            stateLD.postValue(STATE_PAID)
        }
    }

    private fun paymentMethod(cart: ZomatoPayV3CartPageResponse) =
        cart.paymentMethods?.firstOrNull { it.id == cart.paymentMethod }

    private fun billItems(cart: ZomatoPayV3CartPageResponse): List<ZomatoPayV3BillItemData> {
        val side = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val gap = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        val radius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius_large)
        val card = ColorData("white")
        val lines = cart.items.orEmpty()
        return lines.mapIndexed { i, line ->
            ZomatoPayV3BillItemData(
                line.title, amountText(line.amount ?: 0),
                if (i == 0) radius else 0f, if (i == lines.lastIndex) radius else 0f, card,
                ZomatoPayV3BillItemData.Spacing(side, if (i == 0) side else 0, side, 0)
            )
        } + ZomatoPayV3BillItemData(
            ResourceUtils.getString(R.string.zpay_to_pay), amountText(cart.total ?: 0), radius, radius, card,
            ZomatoPayV3BillItemData.Spacing(side, gap, side, side)
        )
    }

    private fun amountText(amount: Int) =
        ResourceUtils.getFormattedString(R.string.zpay_amount, if (amount < 0) "-" else "", kotlin.math.abs(amount))
}
