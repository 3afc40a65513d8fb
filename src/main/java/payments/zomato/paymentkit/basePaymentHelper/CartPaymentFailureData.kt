package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

/**
 * What the payment step answered for an order it did not take the money for.
 */
data class CartPaymentFailureData(
    val orderId: String?,
    val message: String?,
    val amount: Double?,
) : Serializable
