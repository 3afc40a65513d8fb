package com.daldelia.quickdelivery.ui.screens.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.base.cart.CartPaymentRepository
import com.daldelia.quickdelivery.cart.CartRepository
import com.daldelia.quickdelivery.ui.screens.cart.models.CartRequestBody
import com.daldelia.quickdelivery.ui.screens.cart.views.CartSnippetInteraction
import payments.gateway.PaymentGateway

/**
 * The quick-delivery cart page: the cart with its gift form ([cartLD]), whether the last gift form passed its
 * check ([giftValidLD]), and what the gateway answered for the order's payment ([paymentResultLD]). The snippets'
 * taps go to [interaction].
 */
class CartViewModel(
    val cartRepository: CartRepository,
    val paymentRepo: CartPaymentRepository,
    val interaction: CartSnippetInteraction,
) : ViewModel() {

    val cartLD = MutableLiveData<CartRequestBody>()
    val giftValidLD = MutableLiveData<Boolean>()
    val paymentResultLD = MutableLiveData<PaymentGateway.Result>()

    private var formData: CartRequestBody.FormData? = null

    fun loadCart() {
        cartLD.value = CartRequestBody(cartRepository.cartItems.value.orEmpty(), formData)
    }

    /**
     * Sends the order as a gift with [formData], or as no gift when its inputs are empty. When the form asks for
     * validation, the receiver's phone must have 10 digits and the wish some text; a form that fails is not applied.
     */
    fun applyGift(formData: CartRequestBody.FormData) {
        val valid = formData.dataValidation?.validate != true ||
            (formData.receiverPhone?.input?.count { it.isDigit() } == PHONE_DIGITS &&
                !formData.wishMessage?.input.isNullOrBlank())
        giftValidLD.value = valid
        if (!valid) return
        this.formData = formData.takeIf { !it.receiverPhone?.input.isNullOrEmpty() }
        loadCart()
    }

    /** Reads what the gateway answered for [orderId]; a paid order empties the cart. */
    fun onPaymentResult(orderId: String) {
        val result = paymentRepo.getPaymentStatus(orderId)
        paymentResultLD.value = result
        if (result.paid) {
            cartRepository.cartItems.value.orEmpty().forEach { cartRepository.updateItem(it.copy(quantity = 0)) }
            formData = null
            loadCart()
        }
    }

    private companion object {
        const val PHONE_DIGITS = 10
    }
}
