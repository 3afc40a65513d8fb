package com.zomato.library.locations.address.v2.views

import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.utils.LocationKit
import java.lang.ref.WeakReference

/**
 * The map on which the user pins a location.
 */
class LocationMapFragment : Fragment() {

    interface Tracker {
        fun trackEvent(event: String)
    }

    /**
     * The screen hosting the map.
     */
    interface Callbacks {
        val tracker: Tracker?
    }

    var callbacksRef: WeakReference<Callbacks>? = null

    /**
     * Moves to the device's location: the kit fetches a fix and makes it the selected location.
     */
    fun useCurrentLocation() {
        LocationKit.getLocationFetcher().fetchLocation(activity, true)
    }
}
