/*
 * Passes each event to the registered trackers in the order they were registered.
 */
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent

/**
 * Sends analytics events to the trackers the host app registered.
 */
object AnalyticsManager {

    fun interface Tracker {
        fun track(event: AnalyticsEvent)
    }

    private val trackers = mutableListOf<Tracker>()

    @JvmStatic
    fun registerTracker(tracker: Tracker) {
        synchronized(trackers) { if (tracker !in trackers) trackers.add(tracker) }
    }

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent) {
        // The trackers are called on a copy, outside the lock. A tracker can therefore register
        // another without deadlock, and the new one gets the next event.
        val current = synchronized(trackers) { trackers.toList() }
        current.forEach { it.track(event) }
    }
}
