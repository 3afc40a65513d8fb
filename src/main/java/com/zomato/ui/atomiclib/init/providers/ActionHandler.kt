package com.zomato.ui.atomiclib.init.providers

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackableData

/**
 * The app's tracker for what the UI kit shows: clicks and impressions on trackable data.
 */
interface ActionHandler : TrackingProvider {
    fun track(data: TrackableData?)

    /** Runs [action] as the app runs any click action. */
    fun handleAction(action: ActionItemData?)

    override fun trackImpression(data: TrackableData?)

    /**
     * Tracking through a handler that may be missing. The trailing slots that callers fill (extras
     * this tracker does not send, and a default-argument mask) are ignored.
     */
    object ActionHandlerUtils {
        /** A click on [data], unless it opts out of click tracking. */
        @JvmStatic
        @JvmOverloads
        fun trackClick(handler: TrackingProvider?, data: TrackableData?, extras: Any? = null, mask: Int = 0) {
            if (data == null || data.disableClickTracking()) return
            handler?.trackClick(data)
        }

        /** [eventType] ("tap", ...) on [data], with no extras. */
        @JvmStatic
        fun trackTap(handler: TrackingProvider?, data: TrackableData?, eventType: String) {
            handler?.trackEvent(data, eventType, null)
        }

        /** A click on a button, as [trackClick]. */
        @JvmStatic
        fun trackButtonClick(handler: TrackingProvider?, data: TrackableData?, extras: Any?, mask: Int) {
            trackClick(handler, data, extras, mask)
        }

        /** [eventName] for [data] with [extras] keyed by the event table's columns. */
        @JvmStatic
        fun trackEvent(handler: TrackingProvider?, data: TrackableData?, eventName: String, extras: Map<String, Any?>?, unused: Any?, mask: Int) {
            handler?.trackEvent(data, eventName, extras)
        }
    }
}
