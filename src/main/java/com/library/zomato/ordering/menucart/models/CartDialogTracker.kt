package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/**
 * What a cart dialog's button taps are tracked with; nothing is tracked unless shouldTrack.
 */
data class CartDialogTracker(
    val shouldTrack: Boolean = false,
    val resId: String? = null,
    val cartId: String? = null,
    val dialogType: String? = null,
    val dialogTitle: String? = null,
    val dialogSubtitle: String? = null,
    val offerId: String? = null
) : Serializable
