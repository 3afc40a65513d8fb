/*
 * Keeps the app's location state in one lazily created instance and routes results from the shared
 * DeviceLocationFetcher to registered listeners. The fetcher calls onFetchStarted, then either
 * onDeviceLocation or onFetchFailed. A fix updates currentLocation and, through select, the
 * selected and cached location. select is also reached from user choices and notifies every
 * listener, and listeners that also implement LocationCommunicator additionally receive step
 * codes, failures included. The cached location lives in memory and in preferences as JSON, and it
 * is read back through Gson on first use.
 */
package com.zomato.android.locationkit.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.library.zomato.jumbo2.DispatchRunnable
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.zomato.android.locationkit.data.CurrentLocation
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchListener
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCallback
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's location state: the device's last fix, the location the app works with (selected
 * by the user or resolved from a fix, cached between runs), and the listeners told when it
 * changes.
 */
class LocationKit private constructor() {

    /**
     * Iteration runs over a snapshot, so a listener may remove itself while being notified;
     * addIfAbsent keeps duplicates out.
     */
    private val locationListeners = CopyOnWriteArrayList<LocationFetcherCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var currentLocation: CurrentLocation = CurrentLocation()
        private set

    /**
     * Null until the first select in this run and never filled from the cache, which is why
     * callers fall back to getCachedLocation.
     */
    @Volatile
    var selectedLocation: ZomatoLocation? = null
        private set

    @Volatile
    var isFetching: Boolean = false
        private set

    private var fetchStartTime = 0L

    val currentLatLng: ZLatLng
        get() = ZLatLng(currentLocation.latitude, currentLocation.longitude)

    fun addLocationListener(listener: LocationFetcherCallback) {
        locationListeners.addIfAbsent(listener)
    }

    fun removeLocationListener(listener: LocationFetcherCallback) {
        locationListeners.remove(listener)
    }

    /**
     * Fetches the device location for [listener], without an activity.
     */
    fun fetchLocation(listener: LocationFetchListener) {
        val fetcher = getLocationFetcher()
        // Added before the fetch starts because a recent last-known fix is delivered inside
        // fetchLocation, and a later add would miss it; if a fetch is already running, the
        // listener joins it.
        fetcher.addListener(listener)
        fetcher.fetchLocation(null, false)
    }

    /**
     * Fetches the device location from [activity], whose dialogs may ask to turn location on when [showDialog];
     * the location listeners hear of the result.
     */
    fun fetchCurrentLocation(activity: Activity?, showDialog: Boolean) {
        // showDialog is passed as the fetcher's highAccuracy flag, so true tries GPS first. No
        // listener is added, so results arrive only through the location listeners.
        getLocationFetcher().fetchLocation(activity, showDialog)
    }

    internal fun onFetchStarted() {
        isFetching = true
        fetchStartTime = System.currentTimeMillis()
    }

    /**
     * A fix arrived: it becomes the current location and, resolved to [location], the selected
     * one.
     */
    internal fun onDeviceLocation(fix: Location, location: ZomatoLocation) {
        isFetching = false
        // Milliseconds since onFetchStarted; for example, a start at 10,000 and a fix at 13,200
        // give 3200.
        val timeTaken = (System.currentTimeMillis() - fetchStartTime).toInt()
        currentLocation = CurrentLocation(fix.latitude, fix.longitude, if (fix.hasAccuracy()) fix.accuracy else null, location)
        // Skipped when the app gave no tracking helper; the Jumbo call below runs regardless.
        LocationUtils.trackingHelper?.trackLocationEvent(
            "location_fetch_success",
            mapOf("time_taken" to timeTaken.toString(), "provider" to fix.provider),
        )
        Jumbo.trackLocationMetrics(
            LocationMetrics("location_fetch_success", fix.latitude, fix.longitude,
                if (fix.hasAccuracy()) fix.accuracy else null, fix.provider, timeTaken),
        )
        select(location, LOCATION_TYPE_DEVICE, timeTaken)
    }

    internal fun onFetchFailed(error: Int) {
        isFetching = false
        val timeTaken = (System.currentTimeMillis() - fetchStartTime).toInt()
        LocationUtils.trackingHelper?.trackLocationEvent(
            "location_fetch_failed",
            mapOf("time_taken" to timeTaken.toString(), "error" to error.toString()),
        )
        Jumbo.trackLocationMetrics(LocationMetrics("location_fetch_failed", timeTakenMs = timeTaken, errorCode = error))
        // Only listeners that are also LocationCommunicators hear of a failure, as
        // LOCATION_TYPE_FAILED with the error code; the selected location stays unchanged.
        locationListeners.forEach {
            (it as? LocationCommunicator)?.onLocationUpdate(LOCATION_TYPE_FAILED, LOCATION_SERVICE_DEVICE, timeTaken, null, error, true, null, null, null)
        }
    }

    /**
     * The user picked [location]: it becomes the location the app works with, and the listeners
     * hear of it as a selected one.
     */
    fun selectLocation(location: ZomatoLocation) {
        select(location, LOCATION_TYPE_SELECTED, 0)
    }

    private fun select(location: ZomatoLocation, locationType: Int, timeTaken: Int) {
        selectedLocation = location
        // The in-memory cache is set at once, so getCachedLocation returns this location even
        // before the posted work runs.
        cachedLocation = location
        // Tracking the prompt and writing the cache happen on the main thread after this returns.
        mainHandler.post(DispatchRunnable(location, 20))
        // Each listener gets onLocationReceived first, then, if it is a LocationCommunicator,
        // onLocationUpdate with this location and error 0.
        locationListeners.forEach { listener ->
            listener.onLocationReceived(location)
            (listener as? LocationCommunicator)?.onLocationUpdate(
                locationType, LOCATION_SERVICE_DEVICE, timeTaken, location, 0, locationType == LOCATION_TYPE_DEVICE, null, null, null,
            )
        }
    }

    companion object {
        const val LOCATION_TYPE_DEVICE = 1450
        const val LOCATION_TYPE_SELECTED = 1451
        const val LOCATION_TYPE_FAILED = 1452
        const val LOCATION_SERVICE_DEVICE = 1

        const val ERROR_NO_PERMISSION = 1
        const val ERROR_LOCATION_DISABLED = 2
        const val ERROR_NO_FIX = 3

        private const val PREF_CACHED_LOCATION = "cached_zomato_location_v2"

        /**
         * Volatile together with the synchronized recheck in getInstance, so only one instance is
         * created and other threads see it fully built.
         */
        @Volatile
        private var instance: LocationKit? = null

        @Volatile
        private var fetcher: DeviceLocationFetcher? = null

        /**
         * In-memory copy of the cached location, set by select or by the first successful read
         * from preferences.
         */
        @Volatile
        private var cachedLocation: ZomatoLocation? = null

        @JvmStatic
        fun getInstance(): LocationKit =
            instance ?: synchronized(this) {
                instance ?: LocationKit().also { instance = it }
            }

        @JvmStatic
        fun getLocationFetcher(): DeviceLocationFetcher =
            fetcher ?: synchronized(this) {
                // One fetcher serves the whole app, so its running-fetch guard spans every caller.
                fetcher ?: DeviceLocationFetcher(ResourceUtils.getContext()).also { fetcher = it }
            }

        /**
         * The last location the app settled on, from this run or cached by an earlier one.
         */
        @JvmStatic
        fun getCachedLocation(): ZomatoLocation? {
            cachedLocation?.let { return it }
            val json = BasePreferencesManager.getString(PREF_CACHED_LOCATION, null) ?: return null
            // Picks the Gson set up for the configured client; without a config the key is null.
            val gsonKey = LocationUtils.appConfig?.clientName
            return try {
                BaseGsonParser.getGson(AdapterFactoryTypes.APP, gsonKey).fromJson(json, ZomatoLocation::class.java)
                    ?.also { cachedLocation = it }
            } catch (e: Exception) {
                // A parse failure returns null without being remembered, so the next call reads
                // and parses the preferences again.
                null
            }
        }

        fun getSelectedLocation(): ZomatoLocation? = getInstance().selectedLocation

        @JvmStatic
        fun isLocationPermissionGranted(): Boolean {
            val context = ResourceUtils.getContext()
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun isGpsEnabled(): Boolean {
            val manager = locationManager() ?: return false
            return try {
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun isLocationEnabled(): Boolean {
            val manager = locationManager() ?: return false
            return LocationManagerCompat.isLocationEnabled(manager)
        }

        /**
         * Null when the context yields no LocationManager, which makes both checks above report
         * false.
         */
        private fun locationManager(): LocationManager? =
            ResourceUtils.getContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }
}
