package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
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

    /** The map's container. */
    class Binding(val rootLayout: FrameLayout)

    /** Whether the map fills the screen or leaves room for the form under it. */
    enum class LayoutState { COLLAPSED, EXPANDED }

    lateinit var binding: Binding
    var layoutState = LayoutState.COLLAPSED
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { binding = Binding(it) }

    /** Switches to [state] with a fade, once the map has been laid out. */
    fun setLayoutState(state: LayoutState) {
        layoutState = state
        view?.post(DeferredRunnable(this, 8))
    }

    /** Expanded, the map fills its parent; collapsed, it takes the upper half of the screen. */
    fun applyLayoutState(state: LayoutState) {
        val params = binding.rootLayout.layoutParams ?: return
        params.height = if (state == LayoutState.EXPANDED) ViewGroup.LayoutParams.MATCH_PARENT else resources.displayMetrics.heightPixels / 2
        binding.rootLayout.layoutParams = params
    }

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
