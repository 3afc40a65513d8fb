/*
 * A bottom sheet that holds a listener to receive an action input's result as a nullable string.
 */
package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionInputBottomSheetFragmentType1 : BottomSheetDialogFragment() {

    interface ActionInputListener {
        fun onActionInputResult(result: String?)
    }

    var actionInputListener: ActionInputListener? = null
}
