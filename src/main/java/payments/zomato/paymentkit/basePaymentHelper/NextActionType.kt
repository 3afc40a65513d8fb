package payments.zomato.paymentkit.basePaymentHelper

/**
 * What a cart's checkout button does next.
 */
enum class NextActionType {
    PLACE_ORDER,
    SHOW_CANCEL_AND_PLACE_ORDER,
    RETRY_PLACE_ORDER,
}
