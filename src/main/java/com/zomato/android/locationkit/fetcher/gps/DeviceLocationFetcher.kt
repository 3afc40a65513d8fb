/*
 * Turns the device's position into a ZomatoLocation and reports it to LocationKit, the pending
 * listeners and the callback. A fetch checks permission, location services and a provider in turn,
 * and fails with a LocationKit error code at the first one missing. A last-known fix at most two
 * minutes old is delivered within the call. Otherwise one current-location request races a timeout
 * on the main thread, and the first to run ends the fetch.
 */
package com.zomato.android.locationkit.fetcher.gps

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchListener
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCallback
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.locationkit.utils.LocationUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Gets the device's location from [LocationManager]. A recent last-known fix is used at once;
 * otherwise one fresh fix is requested and the fetch fails after the configured timeout. The
 * listeners added before a fetch are told its result once and then dropped; [callback] is told
 * every fix.
 */
class DeviceLocationFetcher(context: Context) {

    private val appContext = context.applicationContext ?: context
    private val listeners = CopyOnWriteArrayList<LocationFetchListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while a fresh-fix request is waiting; the last-known and failure paths never
     * set it.
     */
    private var cancellation: CancellationSignal? = null

    var callback: LocationFetcherCallback? = null

    fun addListener(listener: LocationFetchListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: LocationFetchListener) {
        listeners.remove(listener)
    }

    /**
     * Starts a fetch unless one is running. [activity] is the screen that asked, if any;
     * [highAccuracy] asks for a GPS fix instead of the network one.
     */
    @SuppressLint("MissingPermission")
    fun fetchLocation(activity: Activity?, highAccuracy: Boolean) {
        // A call during a running request starts nothing, but a listener added beforehand still
        // gets the running fetch's result.
        if (cancellation != null) return
        val kit = LocationKit.getInstance()
        kit.onFetchStarted()
        if (!LocationKit.isLocationPermissionGranted()) {
            fail(LocationKit.ERROR_NO_PERMISSION)
            return
        }
        val manager = (activity ?: appContext).getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (manager == null || !LocationManagerCompat.isLocationEnabled(manager)) {
            fail(LocationKit.ERROR_LOCATION_DISABLED)
            return
        }
        val provider = pickProvider(manager, highAccuracy)
        if (provider == null) {
            fail(LocationKit.ERROR_LOCATION_DISABLED)
            return
        }
        val lastKnown = manager.getLastKnownLocation(provider)
        // Example: a fix 90,000 ms old is delivered at once; one 150,000 ms old, or no fix at all,
        // falls through to a fresh request.
        if (lastKnown != null && ageMillis(lastKnown) <= MAX_LAST_KNOWN_AGE_MS) {
            deliver(lastKnown)
            return
        }
        val signal = CancellationSignal()
        // The signal serves as a token: the timeout and the result each act only while this exact
        // signal is still stored, so only the first of them ends the fetch.
        cancellation = signal
        val timeout = LocationUtils.appConfig?.fetchTimeoutMillis ?: DEFAULT_TIMEOUT_MS
        val onTimeout = Runnable {
            if (cancellation === signal) {
                // Cancelling asks for the outstanding request to be dropped; the identity check in
                // the result lambda covers a result that still arrives.
                signal.cancel()
                cancellation = null
                fail(LocationKit.ERROR_NO_FIX)
            }
        }
        mainHandler.postDelayed(onTimeout, timeout)
        LocationManagerCompat.getCurrentLocation(
            manager,
            provider,
            signal,
            ContextCompat.getMainExecutor(appContext),
        ) { location: Location? ->
            if (cancellation !== signal) return@getCurrentLocation
            mainHandler.removeCallbacks(onTimeout)
            cancellation = null
            if (location != null) deliver(location) else fail(LocationKit.ERROR_NO_FIX)
        }
    }

    private fun pickProvider(manager: LocationManager, highAccuracy: Boolean): String? {
        val order = if (highAccuracy) {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        } else {
            listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
        }
        // A provider whose enabled check throws is treated as off. Example: highAccuracy false,
        // network off and GPS on picks GPS.
        val enabled = order.firstOrNull {
            try {
                manager.isProviderEnabled(it)
            } catch (e: Exception) {
                false
            }
        }
        // If neither preferred provider is on, any other enabled provider except passive is used;
        // null makes the fetch fail as disabled.
        return enabled ?: manager.getProviders(true).firstOrNull { it != LocationManager.PASSIVE_PROVIDER }
    }

    /**
     * Uses the boot-time clock, which wall-clock changes do not move, converted from nanoseconds
     * to milliseconds.
     */
    private fun ageMillis(location: Location): Long =
        (SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) / 1_000_000

    private fun deliver(fix: Location) {
        val location = ZomatoLocation().apply {
            locationLatitude = fix.latitude
            locationLongitude = fix.longitude
            lat = fix.latitude
            lon = fix.longitude
            locationType = LOCATION_TYPE_DEVICE
        }
        // LocationKit is updated before any listener runs, so listeners reading its state see this
        // fix.
        LocationKit.getInstance().onDeviceLocation(fix, location)
        val pending = ArrayList(listeners)
        // Copying and emptying before calling out tells each pending listener once; one added
        // during the callbacks waits for the next fetch.
        listeners.clear()
        pending.forEach { it.onLocationReceived(location) }
        // The callback hears only successes; fail never calls it.
        callback?.onLocationReceived(location)
    }

    private fun fail(error: Int) {
        LocationKit.getInstance().onFetchFailed(error)
        val pending = ArrayList(listeners)
        listeners.clear()
        pending.forEach { it.onLocationReceived(null) }
    }

    companion object {
        private const val LOCATION_TYPE_DEVICE = "device"
        private const val MAX_LAST_KNOWN_AGE_MS = 2 * 60 * 1000L
        private const val DEFAULT_TIMEOUT_MS = 15_000L
    }
}
