package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.daldelia.quickdelivery.databinding.OrderCancelBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Offers to cancel the order while its payment is still running; the bar shows the time left.
 * The cancel tap goes to [listener].
 */
class OrderCancelBottomSheetFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onCancelClicked()
    }

    var listener: Listener? = null
    var binding: ViewBinding? = null

    /**
     * Set when the sheet closes through its cancel button rather than by being swiped away.
     */
    var handleCloseButtonClick: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = OrderCancelBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        sheetBinding.title.text = arguments?.getString(ARG_TITLE)
        sheetBinding.cancelRunningPaymentButton.max = 100
        sheetBinding.cancelRunningPaymentButton.progress = arguments?.getInt(ARG_PROGRESS) ?: 0
        sheetBinding.cancelButton.setOnClickListener(ClickDispatchListener(this, 13))
        return sheetBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_PROGRESS = "progress"
    }
}
