package com.zomato.crystal.view

import android.content.DialogInterface
import com.application.zomato.activities.recentRestaurants.ViewCallbackAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl

/**
 * The order tracking page shown as a sheet; its parts reach the page's view model through [communicator].
 */
class CrystalBottomSheetFragmentV2 : BottomSheetDialogFragment() {

    var crystalViewModel: CrystalFragmentV2VMImpl? = null

    val communicator: CrystalCommunicator = ViewCallbackAdapter(this, 10)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        communicator.onSheetHidden()
    }
}
