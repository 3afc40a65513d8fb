package com.zomato.android.zcommons.utils

import android.app.Activity
import androidx.annotation.ColorInt
import com.zomato.ui.android.utils.ViewUtils

object StatusBarUtils {

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, @ColorInt color: Int) {
        activity?.let { ViewUtils.setStatusBarColor(it, color) }
    }
}
