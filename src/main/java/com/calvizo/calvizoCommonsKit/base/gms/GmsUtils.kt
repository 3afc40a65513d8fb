package com.calvizo.calvizoCommonsKit.base.gms

import android.app.Activity

object GmsUtils {

    /**
     * True when there is no activity or it is finishing or destroyed.
     */
    @JvmStatic
    fun isActivityFinishing(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
