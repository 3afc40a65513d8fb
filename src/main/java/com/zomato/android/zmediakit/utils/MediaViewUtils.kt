/*
 * Sets a view's visibility through a static helper that Java code can call.
 */
package com.zomato.android.zmediakit.utils

import android.view.View

object MediaViewUtils {

    @JvmStatic
    fun applyVisibility(visibility: Int, view: View) {
        view.visibility = visibility
    }
}
