package com.application.zomato.tabbed.home

import androidx.fragment.app.FragmentManager

/**
 * Once the side menu leaves the back stack, the picture-in-picture comes back.
 */
class HomeBackStackChangedListener(private val activity: HomeActivity) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (activity.isDrawerHidden()) {
            activity.pipLifecycleObserverLazy.value.setPipEnabled(true)
        }
    }
}
