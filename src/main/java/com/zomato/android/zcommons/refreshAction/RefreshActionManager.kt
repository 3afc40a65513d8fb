package com.zomato.android.zcommons.refreshAction

import com.zomato.ui.lib.data.action.SearchRefreshData

object RefreshActionManager {

    /**
     * A page holding search results that reloads on a search refresh action.
     */
    interface RefreshListener {
        fun refreshSearchInFragment(data: SearchRefreshData?)
    }
}
