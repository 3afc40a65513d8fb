package com.zomato.ui.atomiclib.data

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.application.zomato.R

/**
 * Colour set of the system bars: LIGHT is a light bar with dark icons, DARK a dark bar with light
 * icons.
 */
enum class SystemBarTheme(@ColorRes val barColorRes: Int) {
    LIGHT(R.color.atomic_system_bar_light),
    DARK(R.color.atomic_system_bar_dark);

    companion object {
        /** Flag for the status bar in [apply]'s bars argument. */
        const val STATUS_BAR = 1

        /** Flag for the navigation bar in [apply]'s bars argument. */
        const val NAVIGATION_BAR = 2

        /**
         * Colours the bars named in [bars] (a mix of [STATUS_BAR] and [NAVIGATION_BAR]) and sets
         * their icon appearance to match [theme].
         */
        @JvmStatic
        fun apply(activity: Activity, theme: SystemBarTheme, bars: Int) {
            val window = activity.window ?: return
            val color = ContextCompat.getColor(activity, theme.barColorRes)
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            if (bars and STATUS_BAR != 0) {
                window.statusBarColor = color
                controller.isAppearanceLightStatusBars = theme == LIGHT
            }
            if (bars and NAVIGATION_BAR != 0) {
                window.navigationBarColor = color
                controller.isAppearanceLightNavigationBars = theme == LIGHT
            }
        }
    }
}
