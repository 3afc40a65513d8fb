package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.menucart.models.CartDialogTracker
import com.zomato.ui.atomiclib.data.AlertData

/**
 * A confirmation that must be answered before an order is cancelled; [source] names what is cancelled.
 */
data class CancelDialogV2Data(
    val popupData: AlertData?,
    val source: String?,
    val cancelTapTrackHelper: CartDialogTracker?,
)
