/*
 * Shows a tooltip through the fragment only when tooltip data is present and the utility check
 * reports that the host activity is neither finishing nor finished.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.zdatakit.utils.Utils

internal class TooltipHandler(private val cartFragment: BaseCartFragment) :
    Function1<TooltipActionData?, Unit> {
    override fun invoke(tooltipActionData: TooltipActionData?) {
        if (tooltipActionData != null && 
            !Utils.isActivityFinishingOrIsFinished(cartFragment.getHostActivity())
        ) {
            cartFragment.showTooltip(tooltipActionData)
        }
    }
}
