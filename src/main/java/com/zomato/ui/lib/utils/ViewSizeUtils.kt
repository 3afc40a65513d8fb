/*
 * Sets a view's layout height in pixels and skips null views or views without layout params.
 */
package com.zomato.ui.lib.utils

import android.view.View

object ViewSizeUtils {

    /** Sets [view]'s height to [height] px. */
    @JvmStatic
    fun setHeight(height: Int, view: View?) {
        view ?: return
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
