package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewGroup

object ViewDimensionUtils {

    @JvmStatic
    fun getScreenHeight(): Int = UiUtils.getScreenHeight()

    /** The measured height of [view] with its top and bottom margins. */
    @JvmStatic
    fun getHeightWithMargins(view: View): Int {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        return view.measuredHeight + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

    /** Where the bottom edge of [view] is in its window, in px. */
    @JvmStatic
    fun getBottomInWindow(view: View): Int {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[1] + view.height
    }
}
