package com.zomato.android.locationkit.utils

import android.app.Activity
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * The location kit's setup and the questions screens ask about the location.
 */
object LocationUtils {

    /**
     * Set by the app in [init]; null means the kit runs with default settings.
     */
    @JvmStatic
    var appConfig: LocationKitConfig? = null

    /**
     * Set by the app in [init]; without one no location events are tracked.
     */
    @JvmStatic
    var trackingHelper: LocationKitTrackingHelper? = null

    /**
     * Whether a location has been written to the cache in this install.
     */
    @JvmStatic
    var hasCachedLocation: Boolean = false

    /**
     * How often the screens asked for the device location again, and whether such a request is
     * still waiting for its answer.
     */
    @JvmStatic
    var locationRequestCount: Int = 0

    @JvmStatic
    var isLocationRequestPending: Boolean = false

    @JvmStatic
    fun init(config: LocationKitConfig?, tracker: LocationKitTrackingHelper?) {
        appConfig = config
        trackingHelper = tracker
        hasCachedLocation = LocationKit.getCachedLocation() != null
    }

    @JvmStatic
    fun getLocationManager(): LocationKit = LocationKit.getInstance()

    @JvmStatic
    fun getLocationId(): Int? = LocationKitUtils.getCurrentLocation()?.locationId

    /** The location in use: the one picked, else the cached one. */
    @JvmStatic
    fun getSelectedPlace(): ZomatoLocation? = LocationKitUtils.getCurrentLocation()

    /**
     * The city of the location in use; from its city id when the location carries no city.
     */
    @JvmStatic
    fun getSelectedCity(): City? {
        val location = LocationKitUtils.getCurrentLocation() ?: return null
        return location.city ?: location.cityId?.let { City(id = it) }
    }

    /**
     * Whether a location fetch is running.
     */
    @JvmStatic
    fun getLocationState(): Boolean = LocationKit.getInstance().isFetching

    /**
     * For the result of the "turn on location" screen: the user declined while the app holds
     * the permission, so the failure is shown; any other result is treated as a missing
     * permission.
     */
    @JvmStatic
    fun shouldShowLocationFailure(resultCode: Int): Boolean =
        resultCode == Activity.RESULT_CANCELED && LocationKit.isLocationPermissionGranted()
}
