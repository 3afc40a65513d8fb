package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the app notification events table: a notification permission event, with the permission's state when
 * known; the names used when tracking them.
 */
data class NotificationTracking(
    @Expose @SerializedName("event_name") val eventName: EventName? = null,
    @Expose @SerializedName("is_permission_granted") val isPermissionGranted: Boolean? = null,
) : Serializable {

    enum class EventName {
        EVENT_NAME_NOTIFICATION_PERMISSION_STATUS,
        EVENT_NAME_PERMISSION_REQUEST,
    }

    enum class NotificationEventSourceType {
        TYPE_UNSPECIFIED,
        NOTIFICATION_PERMISSION_HOME_SCREEN,
    }
}
