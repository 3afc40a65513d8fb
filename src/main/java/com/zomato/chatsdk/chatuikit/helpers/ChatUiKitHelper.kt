package com.zomato.chatsdk.chatuikit.helpers

import android.view.View
import android.view.ViewGroup

object ChatUiKitHelper {
    /** The space before and after the bubble's content: its padding plus its margin. */
    @JvmStatic
    fun getStartSpacing(view: View): Int = view.paddingStart + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)

    @JvmStatic
    fun getEndSpacing(view: View): Int = view.paddingEnd + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
}
