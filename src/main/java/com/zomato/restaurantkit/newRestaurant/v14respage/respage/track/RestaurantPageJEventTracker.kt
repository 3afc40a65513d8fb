/*
 * Builds one event row per call from an event name and five string columns, then hands it to
 * sendEvent.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.track

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents

/**
 * Restaurant page events, sent to Jumbo's event table.
 */
object RestaurantPageJEventTracker {
    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?, var4: String?, var5: String?) {
        // var1 to var5 fill the row's five columns in order; a null argument passes null for that
        // column.
        Jumbo.sendEvent(JumboTableEvents(eventName = eventName, var1 = var1, var2 = var2, var3 = var3, var4 = var4, var5 = var5))
    }
}
