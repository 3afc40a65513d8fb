package com.zomato.crystal.v3.views

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.crystal.data.HeaderData

/** The order tracking page; its tooltips show in [tooltipContainer] over [tooltipAnchorView]. */
class CrystalFragmentV3 : Fragment() {
    var tooltipAnchorView: View? = null
    var tooltipContainer: ViewGroup? = null
    var overlayView: View? = null
    var contentLayout: ViewGroup? = null

    /** A tap on the header runs its action. */
    fun handleHeaderClick(headerData: HeaderData) = ActionItemResolver.resolve(headerData.clickAction, activity)
}
