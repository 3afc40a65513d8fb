package com.application.zomato.user.drawer.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents

/**
 * Tracks the taps on the side menu.
 */
object DrawerTrackingHelper {

    @JvmStatic
    fun trackItemClick(title: String) {
        Jumbo.sendEvent(JumboTableEvents(eventName = "side_menu_item_tapped", var1 = title))
    }
}
