package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.utils.LocationKit
import java.lang.ref.WeakReference
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zomato.crystal.v3.views.DispatchRunnable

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

    /** A marker on the map and the view drawn for it. */
    class MarkerHolder(val view: View, val marker: Marker)

    val markerHolders = ArrayList<MarkerHolder>()
    var googleMap: GoogleMap? = null

    fun onMapReady(map: GoogleMap) {
        googleMap = map
    }

    /** Puts a marker at [position], drawn by [view] (tagged with [tag]); a tap on the view centres the map on it. */
    fun addMarker(view: View, position: LatLng, tag: Any) {
        val marker = googleMap?.addMarker(MarkerOptions().position(position)) ?: return
        view.tag = tag
        markerHolders.add(MarkerHolder(view, marker))
        view.setOnClickListener { it.post(DispatchRunnable(16, this, it)) }
    }

    /**
     * Moves to the device's location: the kit fetches a fix and makes it the selected location.
     */
    fun useCurrentLocation() {
        LocationKit.getLocationFetcher().fetchLocation(activity, true)
    }
}
