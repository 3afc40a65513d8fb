/*
 * Unpacks a cancel-dialog holder and asks the fragment to show the cancel dialog, passing the
 * holder's tap-tracking helper along with it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.CancelDialogHolder

internal class CancelDialogListener(private val fragment : BaseCartFragment) : (CancelDialogHolder) -> Unit {
    override fun invoke(p1: CancelDialogHolder) {
        val cancelDetails = p1.cancelDetails
        val source = p1.source
        // Both the details and the source are required; if either is null, the event is dropped
        // without showing anything.
        if (cancelDetails != null && source != null) {
            fragment.showCancelDialog(cancelDetails, source, p1.cancelTapTrackHelper)
        }
    }
}
