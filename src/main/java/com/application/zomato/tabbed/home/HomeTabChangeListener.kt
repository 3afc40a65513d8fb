package com.application.zomato.tabbed.home

import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar

/**
 * On a new tab, the bottom bar takes the tab's colours and the view model learns the tab. All
 * instances for one screen are equal, so it is added once.
 */
class HomeTabChangeListener(private val activity: HomeActivity) : BottomNavigationBar.TabChangeListener {

    override fun onTabChanged(previousPosition: Int, newPosition: Int) {
        activity.applyTabTheme(newPosition)
        activity.viewModel.updateCurrentTab(newPosition, false, false)
    }

    override fun equals(other: Any?): Boolean = other is HomeTabChangeListener && other.activity === activity

    override fun hashCode(): Int = System.identityHashCode(activity)
}
