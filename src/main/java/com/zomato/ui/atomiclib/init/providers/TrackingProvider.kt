package com.zomato.ui.atomiclib.init.providers

import com.zomato.ui.atomiclib.uitracking.TrackableData

/**
 * Click and event tracking that the app hands to the UI kit.
 */
interface TrackingProvider {
    fun trackClick(data: TrackableData?)

    fun trackImpression(data: TrackableData?)

    /**
     * Tracks [eventName] for [data], with [extras] keyed by the event table's columns (var1..var6).
     */
    fun trackEvent(data: TrackableData?, eventName: String, extras: Map<String, Any?>?)
}
