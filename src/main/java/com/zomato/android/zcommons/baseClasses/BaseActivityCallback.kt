package com.zomato.android.zcommons.baseClasses

import android.app.Activity
import com.zomato.ui.atomiclib.data.StatusBarConfig

/**
 * Calls that a page makes on the activity hosting it.
 */
interface BaseActivityCallback {
    fun applyStatusBarConfig(config: StatusBarConfig, activity: Activity?)
}
