package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.lib.data.action.BlockerItemData

/**
 * Sends UI-kit tracking of trackable data through the kit's action handler: "impression" events
 * as impressions, every other event ("tap", ...) as a click, unless the data disables click
 * tracking.
 */
object UiKitTracker {

    /**
     * The three extras are optional payload values that the kit handler does not take; callers
     * pass null.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(data: TrackableData?, eventType: String, extra1: String? = null, extra2: String? = null, extra3: String? = null) {
        data ?: return
        val handler = AtomicLibInit.provider?.actionHandler() ?: return
        if (eventType == "impression") {
            handler.trackImpression(data)
        } else if (!data.disableClickTracking()) {
            handler.track(data)
        }
    }

    /** A click on [data], as [trackEvent] of [eventType]. */
    @JvmStatic
    fun trackClick(data: TrackableData?, eventType: String, extra1: String?, extra2: String?, extra3: String?) {
        trackEvent(data, eventType, extra1, extra2, extra3)
    }

    /** The app's tracking provider, while the UI kit has one. */
    @JvmStatic
    val trackingProvider: TrackingProvider?
        get() = AtomicLibInit.provider?.getTrackingProvider()

    /**
     * Tracks an event of a blocker when it carries tracking data.
     */
    @JvmStatic
    fun trackBlockerEvent(data: BlockerItemData?, eventType: String, extra1: String?, extra2: String?, extra3: String?) {
        trackEvent(data as? TrackableData, eventType, extra1, extra2, extra3)
    }
}
