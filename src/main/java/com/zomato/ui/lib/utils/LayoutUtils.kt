/*
 * Forwards a view height change to ViewUtils.setViewHeight, unchanged.
 */
package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.android.utils.ViewUtils

object LayoutUtils {
    @JvmStatic
    fun setHeight(height: Int, view: View?) = ViewUtils.setViewHeight(height, view)
}
