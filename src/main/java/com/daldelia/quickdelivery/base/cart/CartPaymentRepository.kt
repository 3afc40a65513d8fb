package com.daldelia.quickdelivery.base.cart

import payments.gateway.PaymentGateway

/**
 * What the payment gateway answered for the payments of quick-delivery orders.
 */
class CartPaymentRepository {

    fun getPaymentStatus(orderId: String): PaymentGateway.Result = PaymentGateway.status(orderId)
}
