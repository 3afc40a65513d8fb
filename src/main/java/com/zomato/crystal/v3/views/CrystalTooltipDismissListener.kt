package com.zomato.crystal.v3.views

import android.view.View

/** Clears the page's tooltip once it is dismissed. */
class CrystalTooltipDismissListener(private val fragment: CrystalFragmentV3) : () -> Unit {
    override fun invoke() {
        fragment.tooltipContainer?.removeAllViews()
        fragment.tooltipContainer?.visibility = View.GONE
    }
}
