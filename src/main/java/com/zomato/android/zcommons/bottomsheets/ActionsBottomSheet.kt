package com.zomato.android.zcommons.bottomsheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet of actions; it is at most [heightRatio] of the screen height. */
class ActionsBottomSheet : BottomSheetDialogFragment() {
    var heightRatio = 0.5f
}
