package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/**
 * A way to pay shown in the payment options list (a saved card, a wallet, UPI ...).
 */
data class PaymentOption(
    val id: String,
    val type: String,
    val title: String?,
    val subtitle: String?,
)
