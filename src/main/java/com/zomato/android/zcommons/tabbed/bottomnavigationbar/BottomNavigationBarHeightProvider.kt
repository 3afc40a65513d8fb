package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/**
 * A host with a bottom navigation bar that tells its pages how tall the bar is, in pixels.
 */
interface BottomNavigationBarHeightProvider {
    fun getBottomNavigationBarHeight(): Int
}
