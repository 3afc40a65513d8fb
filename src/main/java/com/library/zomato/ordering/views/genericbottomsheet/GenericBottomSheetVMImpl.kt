/*
 * Holds one overlay object and republishes it through overlayLD. A retry switches its type,
 * publishes it again and calls loadSheet.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * A server-driven bottom sheet: its overlay, whose retry loads the sheet again through [loadSheet].
 */
class GenericBottomSheetVMImpl(private val loadSheet: () -> Unit) : ViewModel() {

    /**
     * The overlay's refresh click goes to a CallbackDispatcher built with this view model.
     */
    val overlayData = NitroOverlayData().apply { ncvRefreshClickListener = CallbackDispatcher(this@GenericBottomSheetVMImpl, 9) }
    val overlayLD = MutableLiveData<NitroOverlayData>()

    fun retryLoading() {
        overlayData.overlayType = 2
        // The same instance is set again; LiveData still notifies observers on every set, even
        // when the object is unchanged.
        overlayLD.value = overlayData
        loadSheet()
    }
}
