package com.zomato.android.zcommons.legacyViews.utils

import android.app.Activity
import androidx.core.view.WindowCompat

object ViewUtils {

    /** White status bar icons, for a dark header drawn under the status bar. */
    @JvmStatic
    fun setLightStatusBarIcons(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }
}
