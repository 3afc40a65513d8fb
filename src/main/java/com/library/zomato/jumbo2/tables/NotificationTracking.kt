package com.library.zomato.jumbo2.tables

/**
 * Names used when tracking notification permission events.
 */
class NotificationTracking {

    enum class EventName {
        EVENT_NAME_NOTIFICATION_PERMISSION_STATUS,
        EVENT_NAME_PERMISSION_REQUEST,
    }

    enum class NotificationEventSourceType {
        TYPE_UNSPECIFIED,
        NOTIFICATION_PERMISSION_HOME_SCREEN,
    }
}
