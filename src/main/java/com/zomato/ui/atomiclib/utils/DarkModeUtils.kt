package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Configuration
import com.zomato.ui.atomiclib.data.SystemBarTheme

object DarkModeUtils {
    @JvmStatic
    fun isDarkModeOn(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * The system-bar colour set of the mode the app is in: DARK in night mode, else LIGHT.
     */
    @JvmStatic
    fun getAlternateColorSet(context: Context): SystemBarTheme =
        if (isDarkModeOn(context)) SystemBarTheme.DARK else SystemBarTheme.LIGHT
}
