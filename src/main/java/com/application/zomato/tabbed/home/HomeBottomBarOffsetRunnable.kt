package com.application.zomato.tabbed.home

import android.view.View

/**
 * Posted on the bottom bar container: once it is laid out, its height is the offset the aero bar keeps
 * above the bottom of the screen.
 */
class HomeBottomBarOffsetRunnable(
    private val container: View,
    private val activity: HomeActivity,
) : Runnable {
    override fun run() {
        activity.aeroBarBottomOffset = container.height
    }
}
