package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.menucart.models.CartDialogTracker
import com.zomato.ui.atomiclib.data.AlertData

/**
 * A confirmation the cart asks for before it cancels something; [source] names what is cancelled.
 */
data class CancelDialogHolder(
    val cancelDetails: AlertData?,
    val source: String?,
    val cancelTapTrackHelper: CartDialogTracker?,
)
