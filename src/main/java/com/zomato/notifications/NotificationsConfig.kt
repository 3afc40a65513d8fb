package com.zomato.notifications

/**
 * The notifications module's settings: the key of the Gson that (de)serializes notification payloads.
 */
object NotificationsConfig {

    private val gsonKey = "notifications"

    @JvmStatic
    fun getGsonKey(): String = gsonKey
}
