package com.zomato.notifications.permission

import com.library.zomato.jumbo2.tables.NotificationTracking
import java.io.Serializable

/**
 * Where the popup was opened from; the answer is tracked with it.
 */
data class NotificationPermissionFragmentData(
    val eventSourceType: NotificationTracking.NotificationEventSourceType? = null,
) : Serializable
