/*
 * Shows the support page inside a full-size inner frame kept in rootContainer. Margins set on
 * sideMarginLD reach an observer bound to the view's lifecycle. rootContainer is cleared when the
 * view is destroyed, so nothing holds the old view.
 */
package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver

/**
 * The order's support page; its content keeps [sideMarginLD]'s margin at the start and end.
 */
class CrystalSupportPageFragment : Fragment() {
    var rootContainer: View? = null
    /**
     * Null is a value it can hold, not only its starting state.
     */
    val sideMarginLD = MutableLiveData<Int?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = FrameLayout(inflater.context)
        rootContainer = content
        return FrameLayout(inflater.context).apply { addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so a margin set before the view existed is delivered once
        // the view is created.
        sideMarginLD.observe(viewLifecycleOwner, DispatchingObserver(this, 15))
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed frame is not kept.
        rootContainer = null
        super.onDestroyView()
    }
}
