/*
 * Holds one overlay data object whose refresh listener dispatches back into this view model. Retry
 * changes that object's type, publishes it through overlayLD and then asks loadForm for the form.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * A form bottom sheet: its overlay, whose retry asks [loadForm] for the form again.
 */
open class GenericFormBottomSheetVMImpl(private val loadForm: () -> Unit) : ViewModel() {

    val overlayData = NitroOverlayData().apply { ncvRefreshClickListener = CallbackDispatcher(this@GenericFormBottomSheetVMImpl, 11) }
    val overlayLD = MutableLiveData<NitroOverlayData>()

    companion object {
        @JvmStatic
        fun onRetryClicked(viewModel: GenericFormBottomSheetVMImpl) {
            // The type is changed before publishing, so observers get the new type with the next
            // value.
            viewModel.overlayData.overlayType = 2
            // The same overlayData instance is posted on every retry.
            viewModel.overlayLD.value = viewModel.overlayData
            viewModel.loadForm()
        }
    }
}
