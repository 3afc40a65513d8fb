package com.zomato.ui.atomiclib.init.providers

import com.zomato.ui.atomiclib.uitracking.TrackableData

/**
 * Click tracking that the app hands to the UI kit.
 */
interface TrackingProvider {
    fun trackClick(data: TrackableData?)
}
