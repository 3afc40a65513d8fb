package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.overlay.NitroOverlayData

object OverlayDataUtils {

    /** An overlay that shows the loading state. */
    @JvmStatic
    fun getShimmerData(): NitroOverlayData = NitroOverlayData().apply { overlayType = 2 }

    /** An overlay that hides itself. */
    @JvmStatic
    fun getHideData(): NitroOverlayData = NitroOverlayData().apply { overlayType = 0 }
}
