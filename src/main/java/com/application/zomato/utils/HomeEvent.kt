package com.application.zomato.utils

/**
 * Events of the app posted to the home screen on the event bus.
 */
object HomeEvent {
    const val REFRESH_HOME = "refresh_home"
}
