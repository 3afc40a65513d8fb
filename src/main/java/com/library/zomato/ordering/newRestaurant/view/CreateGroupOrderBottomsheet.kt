package com.library.zomato.ordering.newRestaurant.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.library.zomato.ordering.utils.ActionItemResolver
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * Creates a group order for the restaurant in its arguments; a failed creation can be retried.
 */
class CreateGroupOrderBottomsheet : BottomSheetDialogFragment() {

    val overlayData = NitroOverlayData().apply { ncvRefreshClickListener = CallbackDispatcher(this@CreateGroupOrderBottomsheet, 5) }
    val createRequestLD = MutableLiveData<Int>()

    /** Runs the action of a tapped option and closes the sheet. */
    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
        dismissAllowingStateLoss()
    }

    fun createGroupOrder() {
        overlayData.overlayType = 2
        createRequestLD.value = arguments?.getInt("res_id") ?: 0
    }
}
