package com.zomato.walletkit.wallet.moneyBottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * The money sheet, with a button in a container at its bottom.
 */
class ZMoneyBottomSheet : BottomSheetDialogFragment() {
    var bottomContainerView: FrameLayout? = null
    var bottomButton: ZButton? = null

    /** The container at the bottom; none hides it. */
    val bottomContainerLD = MutableLiveData<ZMoneyBottomSheetPageData.BottomContainer?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = ZButton(inflater.context)
        val bottom = FrameLayout(inflater.context).apply { addView(button) }
        bottomButton = button
        bottomContainerView = bottom
        return FrameLayout(inflater.context).apply { addView(bottom, FrameLayout.LayoutParams(-1, -2)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomContainerLD.observe(viewLifecycleOwner, ActionObserver(this, 28))
    }

    override fun onDestroyView() {
        bottomContainerView = null
        bottomButton = null
        super.onDestroyView()
    }
}
