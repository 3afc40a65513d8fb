/*
 * Sends a NitroTooltipDismissed tracking event through Jumbo on each call, passing null for both
 * extra arguments.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent

object NitroTooltipUtils {

    /** Records that a tooltip was dismissed. */
    @JvmStatic
    fun handleDismiss() = Jumbo.sendEvent(TrackingEvent.create("NitroTooltipDismissed", null), null)
}
