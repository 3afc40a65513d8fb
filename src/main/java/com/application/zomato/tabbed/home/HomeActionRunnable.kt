package com.application.zomato.tabbed.home

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper

/**
 * Deferred step of the home screen, chosen by [kind]: 10 hides the tooltip that is showing.
 */
class HomeActionRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> NitroTooltipHelper.tooltipReference?.get()?.dismiss()
        }
    }
}
