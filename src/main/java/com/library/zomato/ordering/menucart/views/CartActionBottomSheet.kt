package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Sheet of cart actions; "dismiss" closes it, every other action is run against the activity.
 */
class CartActionBottomSheet : BottomSheetDialogFragment() {

    fun performAction(action: ActionItemData) {
        if (action.actionType == "dismiss") {
            dismiss()
        } else {
            ActionItemResolver.resolve(action, activity)
        }
    }
}
