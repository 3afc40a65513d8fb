/*
 * A bottom sheet whose view is a NitroOverlay bound to its view model's overlay data. The view
 * model is built by a factory from the "data" argument; ViewModelProvider keeps it across
 * recreation, so the factory runs only the first time and later instances reuse the same model.
 * Form events are observed on the view lifecycle, so none are handled once the view is gone.
 */
package com.library.zomato.ordering.otp

import android.os.Bundle
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.brandreferral.view.CallbackObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.commons.events.EventWrapper
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.android.overlay.NitroOverlay

/**
 * The OTP form sheet: it shows the form its view model holds; form events that arrive on
 * [formEventLD] load the form again or refresh its items.
 */
class OtpGenericFormBottomSheet : BottomSheetDialogFragment() {

    var viewModel: OtpGenericFormBottomSheetVMImpl? = null
    val formEventLD = MutableLiveData<EventWrapper<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the argument is missing or of another type; the view model then holds null.
        val data = arguments?.getSerializable("data") as? GenericFormBottomSheetData
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = OtpGenericFormBottomSheetVMImpl(data) as T
        })[OtpGenericFormBottomSheetVMImpl::class.java]
    }

    /**
     * Reads the viewModel assigned in onCreate, which runs before onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NitroOverlay(inflater.context).apply { setItem(viewModel?.overlayData) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(formEventLD, viewLifecycleOwner, CallbackObserver(this, 22))
    }

    /** Runs [action] on the next frame, only while the sheet is still shown. */
    fun runWhileShown(action: () -> Unit) {
        // With no view, before creation or after destruction, nothing is posted and action is
        // dropped.
        view?.post(SwitchActionRunnable(12, this, action))
    }
}
