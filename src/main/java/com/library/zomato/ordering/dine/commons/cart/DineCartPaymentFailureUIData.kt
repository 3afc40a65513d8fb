package com.library.zomato.ordering.dine.commons.cart

/**
 * What the payment-failure strip of a dine cart does: change the payment method or retry.
 */
data class DineCartPaymentFailureUIData(
    val changePaymentMethodLambda: (() -> Unit)? = null,
    val retryPaymentLambda: (() -> Unit)? = null
)
