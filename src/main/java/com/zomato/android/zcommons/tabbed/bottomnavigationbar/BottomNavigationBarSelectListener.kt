/*
 * A single-method contract taking the index of the tab to select.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

interface BottomNavigationBarSelectListener {
    fun setSelectedTabIndex(index: Int)
}
