package com.zomato.ui.android.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object ActivityUtils {

    /**
     * Lets the activity's content draw behind a transparent status bar.
     */
    @JvmStatic
    fun applyTransparentStatusBar(activity: Activity) {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}
