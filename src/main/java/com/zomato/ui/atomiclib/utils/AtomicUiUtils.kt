package com.zomato.ui.atomiclib.utils

import androidx.fragment.app.FragmentActivity

object AtomicUiUtils {

    /** Goes back in [activity] as its back button would. */
    @JvmStatic
    fun handleBackPress(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = ListUtils2.getItemAt(index, list)
}
