/*
 * Wraps one AR menu metric into a MenuARMetrics row and hands it straight to Jumbo. Each call is a
 * single static call and keeps no state between calls.
 */
package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.MenuARMetrics

object MenuARTracker {

    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: MenuARMetrics.EventName,
        resId: Int?,
        itemId: String? = null,
        itemName: String? = null,
        categoryName: String? = null
    ) {
        Jumbo.trackMenuArMetrics(MenuARMetrics(eventName, resId, itemId, itemName, categoryName))
    }
}
