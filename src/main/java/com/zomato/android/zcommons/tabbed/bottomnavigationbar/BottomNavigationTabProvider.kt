package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum

/**
 * Implemented by the screen that holds the bottom tabs.
 */
interface BottomNavigationTabProvider {
    fun getCurrentTabId(): TabEnum?

    fun getTabById(tabId: String): Tab?
}
