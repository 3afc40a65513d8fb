package com.zomato.android.zcommons.utils

import android.app.Activity
import com.zomato.ui.android.utils.StatusBarUtils

object StatusBarIconUtils {

    /**
     * Dark icons on a light status bar, light icons on a dark one.
     */
    @JvmStatic
    fun updateIconColor(activity: Activity) {
        StatusBarUtils.applyStatusBarStyle(activity)
    }
}
