package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * Holds the tooltip a page shows, while it is shown.
 */
class NitroTooltipHelper {
    var tooltipController: NitroTooltipController? = null

    companion object {
        /** The tooltip shown last, while it is alive. */
        @JvmStatic
        var tooltipReference: WeakReference<NitroTooltipController>? = null

        @JvmStatic
        val handler = Handler(Looper.getMainLooper())
    }
}
