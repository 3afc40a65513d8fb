package com.zomato.notifications

/**
 * The notifications module's settings: the key of the Gson that (de)serializes notification payloads.
 */
object NotificationsConfig {

    private var gsonKey = "notifications"

    @JvmStatic
    fun getGsonKey(): String = gsonKey

    @JvmStatic
    fun setGsonKey(key: String) {
        gsonKey = key
    }
}
