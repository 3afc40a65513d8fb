package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * A payment asked for before an order exists (e.g. a wallet top up): the amount as the user typed it.
 */
data class PreOrderPaymentRequest(val amount: String) : Serializable {
    val amountValue: Double?
        get() = amount.trim().toDoubleOrNull()
}
