package com.zomato.ui.android.utils

import android.app.Activity
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object StatusBarUtils {

    /**
     * For a dark status bar: its icons turn light.
     */
    @JvmStatic
    fun setDarkStatusBar(activity: Activity) = setLightStatusBarIcons(activity, false)

    /**
     * For a light status bar: its icons turn dark.
     */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) = setLightStatusBarIcons(activity, true)

    /**
     * Icons that read on the status bar's current colour: dark on a light bar, light on a dark one.
     */
    @JvmStatic
    fun applyStatusBarStyle(activity: Activity) {
        val color = activity.window?.statusBarColor ?: return
        setLightStatusBarIcons(activity, ColorUtils.calculateLuminance(color) > 0.5)
    }

    private fun setLightStatusBarIcons(activity: Activity, isLight: Boolean) {
        val window = activity.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    }
}
