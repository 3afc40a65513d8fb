package com.library.zomato.ordering.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The OTP form sheet: the form it holds, loaded into the sheet; its overlay's retry loads it again.
 */
class OtpGenericFormBottomSheetVMImpl(val getBottomSheetData: GenericFormBottomSheetData?) : ViewModel() {

    val overlayData = NitroOverlayData().apply { ncvRefreshClickListener = CallbackDispatcher(this@OtpGenericFormBottomSheetVMImpl, 7) }
    val contentLD = MutableLiveData<Pair<GenericFormBottomSheetData, String?>>()

    /** Shows [data] in the sheet, sent with [postBody] when it is submitted. */
    fun loadBottomSheetContent(data: GenericFormBottomSheetData, postBody: String?) {
        contentLD.value = Pair(data, postBody)
    }

    /** Shows [data] in place of the sheet's items, keeping the post body already held. */
    fun refreshBottomSheetItems(data: GenericFormBottomSheetData) {
        contentLD.value = Pair(data, contentLD.value?.second)
    }
}
