package com.zomato.android.zcommons.genericformbottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Bottom sheet showing a server-driven form. Its host gets activity results for it by the tag
 * "GenericFormBottomSheet".
 */
class GenericFormBottomSheet : BottomSheetDialogFragment() {

    /** The form's fields and the list that shows them, once the sheet's view exists. */
    var adapter: UniversalAdapter? = null
    var viewModel: GenericFormBottomSheetViewModel? = null
    private lateinit var recyclerView: RecyclerView

    fun getRecyclerView(): RecyclerView = recyclerView

    /** Moves the focus to the input that [config] names, once the form is drawn. */
    fun consumeFocus(config: GenericFormBottomSheetData.ConsumeFocusConfig) {
        view?.post(SwitchActionRunnable(26, this, config))
    }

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
