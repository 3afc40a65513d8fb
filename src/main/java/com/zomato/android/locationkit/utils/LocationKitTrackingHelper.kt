package com.zomato.android.locationkit.utils

/**
 * Receives the location kit's tracking events.
 */
interface LocationKitTrackingHelper {

    fun trackLocationEvent(eventName: String, properties: Map<String, String?>)
}
