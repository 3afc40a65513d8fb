/*
 * Shows the fragment's second-style cancel dialog from the popup data, source and tap-tracking
 * helper carried in the payload.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data

internal class CancelDialogV2Listener(private val fragment : BaseCartFragment) : (CancelDialogV2Data) -> Unit {
    override fun invoke(p1: CancelDialogV2Data) {
        p1.run {
            val popupData = this.popupData
            val source = this.source
            // Popup data and source are copied to locals so they smart-cast to non-null; the event
            // is skipped if either is missing.
            if (popupData != null && source != null) {
                fragment.showCancelDialogV2(popupData, source, p1.cancelTapTrackHelper)
            }
        }
    }
}
