package com.zomato.notifications

import android.content.Context

/**
 * Entry point of the notifications kit: the app hands in its context at start, the permission
 * helpers read the system state through it.
 */
object NotificationKit {
    @Volatile
    var context: Context? = null
        private set

    @Volatile
    private var tracker: Any? = null

    /**
     * The app's tracker of notification events, as the app set it.
     */
    @JvmStatic
    fun getTracker(): Any? = tracker

    @JvmStatic
    fun setTracker(tracker: Any?) {
        this.tracker = tracker
    }

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
