package com.zomato.android.zcommons.baseClasses

/**
 * Lifecycle points of a screen that are logged as UI events.
 */
enum class UI_EVENT_TYPE {
    ON_CREATE_START,
    ON_CREATE_END,
    ON_RESUME_REACHED,
}
