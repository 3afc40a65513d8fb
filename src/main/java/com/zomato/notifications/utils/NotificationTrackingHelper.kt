package com.zomato.notifications.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking

/**
 * Logs notification events to Jumbo's notification events table: the event name, with the permission state when
 * known.
 */
object NotificationTrackingHelper {

    @JvmStatic
    fun trackEvent(eventName: NotificationTracking.EventName, isPermissionGranted: Boolean? = null) {
        Jumbo.trackNotificationEvent(NotificationTracking(eventName, isPermissionGranted))
    }
}
