package com.library.zomato.ordering.dine

import com.zomato.android.zcommons.overlay.NitroOverlayData

object DineUtils {

    /**
     * The old dine flow keeps the drawer as it is: the overlay is hidden.
     */
    @JvmStatic
    fun getOldDineOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 0
    }

    /**
     * The new dine flow reloads the drawer: the overlay shows progress until the new items come.
     */
    @JvmStatic
    fun getNewDineOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 2
    }
}
