package com.zomato.zdatakit.utils

import android.app.Activity

object Utils {

    /**
     * True when there is no activity or it is finishing or destroyed, so nothing should be shown on it.
     */
    @JvmStatic
    fun isActivityFinishingOrIsFinished(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
