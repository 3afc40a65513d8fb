/*
 * Keeps picture-in-picture off while the home drawer is open and turns it back on once the drawer
 * closes. Each opening is tracked.
 */
package com.application.zomato.tabbed.home

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The picture-in-picture stays off while the drawer is open.
 */
class HomeDrawerListener(private val activity: HomeActivity) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerOpened(drawerView: View) {
        // Reading value creates the lazy observer on first use.
        activity.pipLifecycleObserverLazy.value.setPipEnabled(false)
        HomeTracker.trackEvent("home_drawer_opened", null)
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.pipLifecycleObserverLazy.value.setPipEnabled(true)
    }
}
