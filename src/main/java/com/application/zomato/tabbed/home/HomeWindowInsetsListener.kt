/*
 * Keeps the status bar spacer as tall as the window's top system inset on each inset pass, then
 * lets the view apply the insets itself.
 */
package com.application.zomato.tabbed.home

import android.view.View
import android.view.WindowInsets

/**
 * Sizes the status bar spacer to the status bar the window reports.
 */
class HomeWindowInsetsListener(private val activity: HomeActivity) : View.OnApplyWindowInsetsListener {

    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val statusBar = activity.binding.statusBarDummy
        val top = insets.systemWindowInsetTop
        val params = statusBar.layoutParams
        // Relayouts only when the height has changed.
        if (params != null && params.height != top) {
            params.height = top
            statusBar.layoutParams = params
        }
        return view.onApplyWindowInsets(insets)
    }
}
