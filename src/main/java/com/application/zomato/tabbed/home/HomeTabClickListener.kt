package com.application.zomato.tabbed.home

import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar

/**
 * A tap on a tab closes the side menu first; the tap itself is never consumed.
 */
class HomeTabClickListener(private val activity: HomeActivity) : BottomNavigationBar.OnTabClickListener {

    override fun onTabClicked(position: Int): Boolean {
        if (!activity.isDrawerHidden()) {
            activity.setDrawerFragmentVisible(false)
        }
        return false
    }
}
