package com.zomato.ui.atomiclib.data

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorRes
import java.io.Serializable

/**
 * How a page wants the status bar: its colour, whether the icons sit on a dark or light bar, and
 * whether the page draws behind a transparent bar.
 */
data class StatusBarConfig(
    @ColorRes val colorRes: Int,
    val colorType: StatusBarColorType? = null,
    val isTransparent: Boolean = false
) : Serializable {

    enum class StatusBarColorType {
        DARK,
        LIGHT
    }

    companion object {
        /** The home page draws behind a transparent status bar with dark icons. */
        @JvmField
        val HOME_CONFIG = StatusBarConfig(android.R.color.transparent, StatusBarColorType.LIGHT, isTransparent = true)

        @JvmStatic
        fun fromTheme(theme: SystemBarTheme): StatusBarConfig = StatusBarConfig(
            theme.barColorRes,
            if (theme == SystemBarTheme.DARK) StatusBarColorType.DARK else StatusBarColorType.LIGHT
        )

        /**
         * Puts the activity's bars back to an opaque bar in the colours of [theme]; [bars] picks
         * the bars as in [SystemBarTheme.apply]. Returns the config now in force.
         */
        @JvmStatic
        fun applyTo(activity: Activity, theme: SystemBarTheme, bars: Int): StatusBarConfig {
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            SystemBarTheme.apply(activity, theme, bars)
            return fromTheme(theme)
        }
    }
}
