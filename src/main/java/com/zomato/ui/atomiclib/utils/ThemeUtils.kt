package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.TypedValue
import com.zomato.ui.atomiclib.data.SystemBarTheme

object ThemeUtils {
    /**
     * The status-bar theme the context's theme asks for: LIGHT when it sets
     * android:windowLightStatusBar, else DARK.
     */
    @JvmStatic
    fun getStatusBarTheme(context: Context): SystemBarTheme {
        val value = TypedValue()
        val resolved = context.theme.resolveAttribute(android.R.attr.windowLightStatusBar, value, true)
        return if (resolved && value.data != 0) SystemBarTheme.LIGHT else SystemBarTheme.DARK
    }
}
