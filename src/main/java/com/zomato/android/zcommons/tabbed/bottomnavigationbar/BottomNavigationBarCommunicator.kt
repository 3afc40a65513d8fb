package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/**
 * Implemented by a screen with a bottom bar, so its pages can keep content above the bar.
 */
interface BottomNavigationBarCommunicator {
    /**
     * The height in px taken at the bottom of the screen by the bar and what sits on it.
     */
    fun getBottomOffset(): Int?
}
