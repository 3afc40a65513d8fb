package com.zomato.ui.atomiclib.data

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Keyboard helpers for screens.
 */
object KeyboardHelper {

    /** Hides the keyboard of [activity]'s focused view (or its window), with [flags] as InputMethodManager takes them. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, context: Context?, flags: Int) {
        activity ?: return
        val manager = (context ?: activity).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val token = (activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
        manager.hideSoftInputFromWindow(token, flags)
    }
}
