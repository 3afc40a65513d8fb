package com.library.zomato.ordering.nitro.cart.recyclerview

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet for the restaurant's instructions; it grows to [dialogHeight]. */
class SpecialInstructionsBottomSheetV2 : BottomSheetDialogFragment() {
    var dialogHeight = 0
    var contentContainerLayout: View? = null

    companion object {
        /** Opens the sheet around [view] at [height] px. */
        @JvmStatic
        fun updateSheetHeight(height: Int, view: View) {
            (view.parent as? View)?.let { BottomSheetBehavior.from(it).peekHeight = height }
        }
    }
}
