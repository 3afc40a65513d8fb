package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.MenuARMetrics

object MenuARTracker {

    @JvmStatic
    fun trackEvent(eventName: MenuARMetrics.EventName, resId: Int?) {
        Jumbo.trackMenuArMetrics(MenuARMetrics(eventName, resId))
    }
}
