/*
 * Forwards status bar colour and window setup to the imported ViewUtils from
 * com.zomato.ui.android.utils.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import androidx.annotation.ColorInt
import com.zomato.ui.android.utils.ViewUtils

object StatusBarUtils {

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, @ColorInt color: Int) {
        // A null activity is ignored.
        activity?.let { ViewUtils.setStatusBarColor(it, color) }
    }

    /** The page draws under a transparent status bar. */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        ViewUtils.setupWindow(activity.window)
    }
}
