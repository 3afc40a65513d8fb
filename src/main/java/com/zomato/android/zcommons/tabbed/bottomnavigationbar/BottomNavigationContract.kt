package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData

/**
 * What the [BottomNavigationBar] needs from the pager adapter it shows tabs for, and from its host.
 */
interface BottomNavigationContract {

    /**
     * The pager adapter behind the bar. Each page is one tab.
     */
    interface TabsAdapter {
        fun getTabTitle(position: Int): CharSequence?

        /**
         * The track id of the tab, used to ask the host whether the tab is hidden.
         */
        fun getTabTrackId(position: Int): String?
    }

    /**
     * An adapter that draws its own tab views instead of the default titled ones.
     */
    interface CustomTabsAdapter {
        fun getTabView(position: Int, parent: ViewGroup): View
    }

    /**
     * The colours of the bar for one tab.
     */
    interface TabTheme {
        val tabBackgroundColor: ColorData?
        val selectedTabColor: ColorData?
        val unselectedTabColor: ColorData?
    }

    interface Callback {
        fun shouldHideTab(trackId: String?, subTrackId: String?): Boolean
    }
}
