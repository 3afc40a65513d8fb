package com.application.zomato.app.notifications

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.notifications.utils.NotificationTrackingHelper

/**
 * Tracks the notification permission screen: when it is shown and what the user chose.
 */
class NotificationKitTrackerImpl {

    /** Where the permission prompt was opened from, sent with its events. */
    var source: String? = null

    /** The user answered the app's own prompt before the system dialog: [isPositive] for "allow". */
    fun trackPermissionPromptAction(isPositive: Boolean, sourceType: NotificationTracking.NotificationEventSourceType) {
        Jumbo.sendEvent(
            TrackingEvent.create("notification_permission_prompt_action", "${source ?: sourceType.name}:${if (isPositive) "allow" else "deny"}"),
            "",
        )
    }

    fun trackPermissionScreenShown(source: String) {
        Jumbo.sendEvent(TrackingEvent.create("notification_permission_screen_shown", source), "")
    }

    /** The answer to the system's notification permission dialog. */
    fun trackNotificationPermission(isGranted: Boolean) {
        NotificationTrackingHelper.trackEvent(
            NotificationTracking.EventName.EVENT_NAME_NOTIFICATION_PERMISSION_STATUS,
            isPermissionGranted = isGranted
        )
    }

    fun trackPermissionAction(isGranted: Boolean, source: NotificationTracking.NotificationEventSourceType) {
        trackPermissionResult(source.name, isGranted)
    }

    fun trackPermissionResult(source: String, isGranted: Boolean) {
        Jumbo.sendEvent(
            TrackingEvent.create("notification_permission_result", "$source:${if (isGranted) "granted" else "denied"}"),
            "",
        )
    }
}
