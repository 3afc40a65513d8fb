package com.library.zomato.ordering.events

/**
 * Names of the app debug events.
 */
enum class AppDebugEventsEventName {
    IS_APP_IN_BACKGROUND,
}
