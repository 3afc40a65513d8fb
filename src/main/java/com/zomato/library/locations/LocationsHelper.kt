package com.zomato.library.locations

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.zomato.android.locationkit.utils.LocationKit

/**
 * Hooks of the locations library into the location flow.
 */
object LocationsHelper {

    /**
     * Records that a device location fetch started, with the permission and location-setting
     * state it started with.
     */
    @JvmStatic
    fun onLocationFetchStarted() {
        val builder = JumboTableEvents.Builder()
        builder.eventName = "location_fetch_started"
        builder.var1 = LocationKit.isLocationPermissionGranted().toString()
        builder.var2 = LocationKit.isLocationEnabled().toString()
        builder.var3 = LocationKit.isGpsEnabled().toString()
        Jumbo.sendEvent(builder.build())
    }
}
