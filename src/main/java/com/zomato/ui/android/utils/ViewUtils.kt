package com.zomato.ui.android.utils

import android.annotation.SuppressLint
import android.app.Activity
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object ViewUtils {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window?.statusBarColor = color
    }

    /**
     * The status bar height in px: from the window insets once the window is attached, else the
     * system dimension.
     */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val decorView = activity.window?.decorView
        val insets = decorView?.let { ViewCompat.getRootWindowInsets(it) }
        if (insets != null) return insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
    }
}
