package com.library.zomato.ordering.nitro.cart.recyclerview

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable

/** The sheet for the restaurant's instructions; it grows to [dialogHeight]. */
class SpecialInstructionsBottomSheetV2 : BottomSheetDialogFragment() {
    var dialogHeight = 0
    var contentContainerLayout: View? = null

    /** Sizes the sheet, its content and [view] to [dialogHeight] after the next layout. */
    fun fitToDialogHeight(view: View) {
        view.post(SwitchActionRunnable(11, this, view))
    }

    companion object {
        /** Opens the sheet around [view] at [height] px. */
        @JvmStatic
        fun updateSheetHeight(height: Int, view: View) {
            (view.parent as? View)?.let { BottomSheetBehavior.from(it).peekHeight = height }
        }
    }
}
