package com.zomato.android.zcommons.refreshAction

import com.zomato.ui.lib.data.action.GenericRefreshData

object GenericRefreshAction {

    /**
     * A page that reloads on a generic refresh action.
     */
    interface Listener {
        fun refreshFragments(genericRefreshData: GenericRefreshData?)
    }
}
