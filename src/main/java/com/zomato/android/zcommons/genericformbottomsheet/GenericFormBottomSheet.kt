package com.zomato.android.zcommons.genericformbottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData

/**
 * Bottom sheet showing a server-driven form. Its host gets activity results for it by the tag
 * "GenericFormBottomSheet".
 */
class GenericFormBottomSheet : BottomSheetDialogFragment() {

    interface Listener

    interface Callback

    interface FormCallback {
        fun onFormSheetResult(formData: GenericFormBottomSheetData?)
    }

    interface Communicator {
        /**
         * The location that the sheet's bottom sticky snippet carries.
         */
        fun getCartLocationData(data: BottomStickySnippetData): CartLocationData? = data.locationData
    }
}
