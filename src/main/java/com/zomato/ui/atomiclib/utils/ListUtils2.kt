/*
 * Gives null-tolerant list lookup and closing an activity.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity

object ListUtils2 {

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /**
     * Finishes [activity] unless it is already going.
     */
    @JvmStatic
    fun closeActivity(activity: Activity?) {
        // Skips finish() for a null activity or one already finishing or destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) activity.finish()
    }
}
