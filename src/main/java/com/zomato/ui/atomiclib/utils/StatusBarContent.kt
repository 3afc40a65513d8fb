package com.zomato.ui.atomiclib.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * True when the status bar draws dark icons, that is when its content reads on a light bar.
 */
fun isStatusBarContentDark(activity: Activity): Boolean {
    val window = activity.window ?: return false
    return WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars
}
