package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * How location search is opened: from where, and the location it starts from.
 */
data class LocationSearchActivityStarterConfig(
    val source: String?,
    val currentLocation: ZomatoLocation?,
    val mapConfig: MapConfig? = null,
    val isLocationFullScreen: Boolean = false,
) : Serializable {
    /** The location the map starts on. */
    data class MapConfig(val zomatoLocation: ZomatoLocation?) : Serializable
}
