package com.zomato.notifications.services.track

/**
 * What happened to a notification, as the tracking API names it.
 */
enum class TrackAction(private val action: String) {
    ACTION_CLICKED("clicked");

    fun getAction(): String = action
}
