package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Shortcuts to the location kit's state.
 */
object LocationKitUtils {

    /**
     * The location the app works with: the selected one, else the cached one.
     */
    @JvmStatic
    fun getCurrentLocation(): ZomatoLocation? = LocationKit.getSelectedLocation() ?: LocationKit.getCachedLocation()

    @JvmStatic
    fun isLocationEnabled(): Boolean = LocationKit.isLocationEnabled()

    /** Whether the device's location is known: a fix has come in since the app started. */
    @JvmStatic
    fun isLocationAvailable(): Boolean = LocationKit.getInstance().currentLocation.getPlace() != null
}
