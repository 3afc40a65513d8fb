package com.application.zomato.app.notifications

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent

/**
 * Tracks the notification permission screen: when it is shown and what the user chose.
 */
class NotificationKitTrackerImpl {

    fun trackPermissionScreenShown(source: String) {
        Jumbo.sendEvent(TrackingEvent.create("notification_permission_screen_shown", source), "")
    }

    fun trackPermissionResult(source: String, isGranted: Boolean) {
        Jumbo.sendEvent(
            TrackingEvent.create("notification_permission_result", "$source:${if (isGranted) "granted" else "denied"}"),
            "",
        )
    }
}
