package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.jumbo2.tables.MenuARMetrics

object MenuARTracker {

    @JvmStatic
    fun trackEvent(eventName: MenuARMetrics.EventName, resId: Int?) {
        JumboTableEvents.Builder().apply {
            this.eventName = "ar_menu"
            value = resId?.toString()
            var1 = eventName.name.lowercase()
        }.send()
    }
}
