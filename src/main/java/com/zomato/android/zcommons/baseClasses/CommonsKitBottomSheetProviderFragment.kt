package com.zomato.android.zcommons.baseClasses

import android.os.Bundle

/**
 * Base of the commons kit's sheets, which open either as a bottom sheet or inside a page.
 */
open class CommonsKitBottomSheetProviderFragment : BaseBottomSheetProviderFragment() {

    companion object {
        const val KEY_SHOW_HIDE_FOR_SCREENSHOT = "show_hide_for_screenshot_screen"

        /**
         * Names the screen in [bundle], for the screenshot handling that shows or hides it by name.
         */
        @JvmStatic
        fun putShowHideForScreenshotData(bundle: Bundle, screenName: String) {
            bundle.putString(KEY_SHOW_HIDE_FOR_SCREENSHOT, screenName)
        }
    }
}
