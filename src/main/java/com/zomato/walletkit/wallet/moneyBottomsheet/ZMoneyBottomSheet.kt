/*
 * Builds the sheet's view in code: a FrameLayout with a vertical title and subtitle column pinned
 * to the top and a frame holding one button pinned to the bottom. The four view fields are set in
 * onCreateView and cleared in onDestroyView, so they are non-null only while a view exists. Top
 * and bottom container data arrive through the two LiveData fields, which are observed once the
 * view exists.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.ui.atomiclib.atom.ZTextView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * The money sheet, with a button in a container at its bottom.
 */
class ZMoneyBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null before onCreateView and after onDestroyView; code touching these fields must check
     * them.
     */
    var bottomContainerView: FrameLayout? = null
    var bottomButton: ZButton? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null

    /** The title and subtitle at the top. */
    val topContainerLD = MutableLiveData<ZMoneyBottomSheetPageData.TopContainer?>()

    /** The container at the bottom; none hides it. */
    val bottomContainerLD = MutableLiveData<ZMoneyBottomSheetPageData.BottomContainer?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = ZButton(inflater.context)
        val bottom = FrameLayout(inflater.context).apply { addView(button) }
        bottomButton = button
        bottomContainerView = bottom
        val top = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // Each text view is stored in its field as it is added, so the fields point at the
            // views actually on screen.
            addView(ZTextView(inflater.context).also { titleView = it })
            addView(ZTextView(inflater.context).also { subtitleView = it })
        }
        return FrameLayout(inflater.context).apply {
            // Both children share one FrameLayout, so their place comes from gravity alone: the
            // column sits at the top and the button frame at the bottom.
            addView(top, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
            addView(bottom, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // and onViewCreated adds them again for a new view.
        bottomContainerLD.observe(viewLifecycleOwner, ActionObserver(this, 28))
        topContainerLD.observe(viewLifecycleOwner, DispatchingObserver(this, 28))
    }

    override fun onDestroyView() {
        // References are dropped before super so the fragment holds no destroyed views while it
        // sits without a view, for example on the back stack.
        bottomContainerView = null
        bottomButton = null
        titleView = null
        subtitleView = null
        super.onDestroyView()
    }
}
