package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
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

    /** The row of two buttons under the form, set by [horizontalButtonsLD]. */
    lateinit var horizontalButtonsLinearLayout: LinearLayout
    lateinit var leftBottomButton: ZButton
    lateinit var rightBottomButton: ZButton
    val horizontalButtonsLD = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        leftBottomButton = ZButton(context)
        rightBottomButton = ZButton(context)
        horizontalButtonsLinearLayout = LinearLayout(context).apply {
            visibility = View.GONE
            addView(leftBottomButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(rightBottomButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return FrameLayout(context).apply {
            addView(recyclerView)
            addView(horizontalButtonsLinearLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        horizontalButtonsLD.observe(viewLifecycleOwner, DispatchingObserver(this, 8))
    }

    fun getFormData(): GenericFormBottomSheetData? = viewModel?.getBottomSheetData

    /** Keeps the last rows of [formData]'s form above the button row, once [view] is laid out. */
    fun adjustLayoutForButtons(formData: GenericFormBottomSheetData?, view: View) {
        if (formData?.items.isNullOrEmpty()) return
        view.post {
            recyclerView.clipToPadding = false
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, horizontalButtonsLinearLayout.height)
        }
    }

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
