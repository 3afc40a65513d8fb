package com.zomato.ui.android.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.utils.UiUtils

object ViewUtils {

    @JvmStatic
    fun getScreenHeight(): Int = UiUtils.getScreenHeight()

    @JvmStatic
    fun getScreenWidth(): Int = UiUtils.getScreenWidth()

    @JvmStatic
    fun getRootView(binding: ViewBinding): View = binding.root

    /**
     * Sets the layout height of [view] to [height] px; a view without layout params gets them.
     */
    @JvmStatic
    fun setViewHeight(height: Int, view: View?) {
        view ?: return
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun updateViewHeight(height: Int, view: View?) = setViewHeight(height, view)

    /** The height of the whole display in px. */
    @JvmStatic
    fun getDeviceHeight(): Int = getScreenHeight()

    /**
     * Fills [view] with [color] in a rectangle whose corners have [radius] px.
     */
    @JvmStatic
    fun setRoundedBackground(radius: Int, @ColorInt color: Int, view: View?) {
        UiUtils.setRoundedBackground(radius.toFloat(), color, view)
    }

    /**
     * Lets the page draw behind a transparent status bar; the page pads itself by the bar's inset.
     */
    @JvmStatic
    fun setupWindow(window: Window?) {
        window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, @ColorInt color: Int) {
        activity?.window?.statusBarColor = color
    }

    /**
     * The status bar height in px: from the window insets once the window is attached, else the
     * system dimension.
     */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val decorView = activity.window?.decorView
        val insets = decorView?.let { ViewCompat.getRootWindowInsets(it) }
        if (insets != null) return insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
    }
}
