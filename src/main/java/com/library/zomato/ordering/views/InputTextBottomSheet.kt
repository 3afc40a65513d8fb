package com.library.zomato.ordering.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet asking for a line of text; it is at most [heightRatio] of the device height. */
class InputTextBottomSheet : BottomSheetDialogFragment() {
    var heightRatio = 0.6f
}
