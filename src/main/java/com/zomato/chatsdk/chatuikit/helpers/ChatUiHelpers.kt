package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.helpers.KeyboardUtils

object ChatUiHelpers {

    /**
     * Gives the tap on [view] the key press feedback.
     */
    @JvmStatic
    fun handleViewClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /**
     * A tap on [view] of a chat snippet: the key press feedback, and the view reads as clicked to
     * accessibility services.
     */
    @JvmStatic
    fun onViewClicked(view: View) {
        handleViewClick(view)
        view.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CLICKED)
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) = KeyboardUtils.hideKeyboard(activity, view)

    /**
     * Shows the system bars again that a full screen media preview hid in [activity].
     */
    @JvmStatic
    fun handlePreviewClose(activity: Activity, context: Context?) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Closes the preview [fragment] shows: its bars come back and it leaves its fragment manager.
     */
    @JvmStatic
    fun closePreview(fragment: Fragment) {
        fragment.activity?.let { handlePreviewClose(it, fragment.context) }
        ChatUtils.removeFragment(fragment)
    }
}
