package com.zomato.ui.atomiclib.init.providers

import com.zomato.ui.atomiclib.uitracking.TrackableData

/**
 * The app's tracker for what the UI kit shows: clicks and impressions on trackable data.
 */
interface ActionHandler {
    fun track(data: TrackableData?)

    fun trackImpression(data: TrackableData?)
}
