package com.zomato.ui.android.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ActivityUtils {

    /**
     * Lets the activity's content draw behind a transparent status bar.
     */
    @JvmStatic
    fun applyTransparentStatusBar(activity: Activity) {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        activity?.window?.statusBarColor = color
    }

    /** Shows [fragment] in the container [containerId] in place of what it showed, under [tag]. */
    @JvmStatic
    fun replaceFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String) {
        if (fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitNow()
    }
}
