package com.zomato.android.zcommons.refreshAction

import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData

object RefreshActionHandler {

    /**
     * The host that a handled refresh action reloads.
     */
    interface Callback {
        fun refreshHomeData()
        fun refreshCurrentTab(forceUpdate: Boolean)
        fun onRefreshCartAction(refreshCartActionData: ZomatoPayRefreshCartActionData?)
    }
}
