package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/**
 * Implemented by a screen whose bottom bar a page on top of it hides and shows again.
 */
interface BottomNavigationBarController {
    fun setBottomBarVisibility(visibility: Int, animate: Boolean)

    /**
     * The page that hid the bar was dismissed.
     */
    fun onPageDismissed()

    /**
     * A screen that declares itself as the controller of its bottom bar.
     */
    interface Listener : BottomNavigationBarController
}
