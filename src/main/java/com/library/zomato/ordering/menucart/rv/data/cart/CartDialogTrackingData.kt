/*
 * Groups, as nullable strings, a cart dialog's identifiers and texts and the button involved.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

data class CartDialogTrackingData(
    val resId: String?,
    val cartId: String?,
    val dialogType: String?,
    val dialogTitle: String?,
    val dialogSubtitle: String?,
    val offerId: String?,
    val buttonText: String?,
    val source: String?,
    val payload: String?
)
