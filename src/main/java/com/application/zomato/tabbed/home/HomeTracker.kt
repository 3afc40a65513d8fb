package com.application.zomato.tabbed.home

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent

/**
 * Sends the home screen's own events to Jumbo.
 */
object HomeTracker {

    @JvmStatic
    fun trackEvent(eventName: String, value: String?) {
        Jumbo.sendEvent(TrackingEvent.create(eventName, value.orEmpty()), "")
    }
}
