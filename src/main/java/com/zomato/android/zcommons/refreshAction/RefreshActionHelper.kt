package com.zomato.android.zcommons.refreshAction

import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData

object RefreshActionHelper {

    /**
     * Page refresh actions that name the page to reload.
     */
    interface Listener {
        fun refreshCart(data: CartRefreshPageData?)
        fun refreshMaps(data: RefreshMapsPageData)
        fun refreshTrBookingPage(refreshActionData: RefreshTrBookingPageActionData?)
    }

    /**
     * Refreshes delivered to whichever screen shows the profile, menu or cart.
     */
    interface Callback {
        fun onProfileRefresh(data: RefreshProfileData?)
        fun onMenuPageRefresh(menuRefreshPageData: MenuRefreshPageData?)
        fun onCartRefresh(refreshGenericCartData: RefreshGenericCartData?)
    }
}
