package com.zomato.android.zcommons.tabbed.bottomnavigationbar

interface BottomNavigationBarHelper {

    interface Listener

    interface TabInteractionListener {
        /**
         * The selected tab was tapped again; its page reloads.
         */
        fun refreshCurrentTab(forceUpdate: Boolean)
    }
}
