package com.library.zomato.jumbo2.tables

/** The events of the menu's AR view. */
class MenuARMetrics {
    enum class EventName { EVENT_DEEPLINK_OPEN }
}
