package com.application.zomato.ordertracking

import com.application.zomato.app.notifications.NotificationKitTrackerImpl

/**
 * What order tracking hands to the app: the tracker of its notification permission requests.
 */
object OrderTrackingActionImpl {
    @JvmStatic
    var notificationKitTracker: NotificationKitTrackerImpl? = NotificationKitTrackerImpl()
}
