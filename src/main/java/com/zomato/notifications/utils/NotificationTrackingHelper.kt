package com.zomato.notifications.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.jumbo2.tables.NotificationTracking

/**
 * Logs notification events to Jumbo: the event name, with the permission state when known.
 */
object NotificationTrackingHelper {

    @JvmStatic
    fun trackEvent(eventName: NotificationTracking.EventName, isPermissionGranted: Boolean? = null) {
        val builder = JumboTableEvents.Builder()
        builder.eventName = eventName.toString()
        isPermissionGranted?.let { builder.firstValue = it.toString() }
        Jumbo.logEvent(builder.build())
    }
}
