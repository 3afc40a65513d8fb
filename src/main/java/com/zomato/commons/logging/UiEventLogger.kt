package com.zomato.commons.logging

import android.os.SystemClock
import android.util.Log
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

/**
 * Keeps the recent UI lifecycle events of the app with the time they happened, so a crash report
 * or a performance trace can tell how far a screen got.
 */
object UiEventLogger {

    private const val TAG = "UiEventLogger"
    private const val MAX_EVENTS = 50

    data class UiEvent(
        val screen: String,
        val uiType: UI_TYPE,
        val eventType: UI_EVENT_TYPE,
        val elapsedRealtime: Long,
    )

    private val events = ArrayDeque<UiEvent>()

    @JvmStatic
    fun log(screen: String, uiType: UI_TYPE, eventType: UI_EVENT_TYPE) {
        val event = UiEvent(screen, uiType, eventType, SystemClock.elapsedRealtime())
        synchronized(events) {
            if (events.size == MAX_EVENTS) events.removeFirst()
            events.addLast(event)
        }
        Log.d(TAG, "$screen ${uiType.name} ${eventType.name} at ${event.elapsedRealtime}")
    }

    @JvmStatic
    fun getRecentEvents(): List<UiEvent> = synchronized(events) { events.toList() }
}
