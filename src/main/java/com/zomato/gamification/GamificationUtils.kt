package com.zomato.gamification

import com.zomato.android.zcommons.overlay.NitroOverlayData

/** Helpers shared by the game pages. */
object GamificationUtils {

    /** A full-page overlay showing the loader. */
    fun getLoaderOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 1
        sizeType = 1
        progressBarType = 1
    }
}
