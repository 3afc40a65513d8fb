package com.zomato.android.zcommons.refreshAction

object RefreshAction {

    /**
     * A screen that reloads itself when a refresh is requested (for example pull to refresh).
     */
    interface Listener {
        fun onRefreshRequested()
    }
}
