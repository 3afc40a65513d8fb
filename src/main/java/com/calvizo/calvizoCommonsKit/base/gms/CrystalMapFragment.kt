/*
 * Hosts a MapView built in code and passes the fragment's lifecycle to it, as MapView requires.
 * When the map is ready, it is kept in googleMap and given an info-window handler, a map-loaded
 * handler and a marker-click handler, each built with this fragment.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.G
import androidx.fragment.app.Fragment
import com.application.zomato.zfe.ZfeCallbackAdapter
import com.calvizo.calvizoCommonsKit.base.data.MarkerInfoWindowData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The kit's map page. A tap on a marker's info window runs the click action of [markerInfoWindowData]
 * through [markerClickListener].
 */
open class CrystalMapFragment : Fragment() {

    fun interface MarkerClickListener {
        fun onActionClicked(actionItemData: ActionItemData)
    }

    /**
     * Null until the getMapAsync callback runs.
     */
    var googleMap: GoogleMap? = null
    var markerInfoWindowData: MarkerInfoWindowData? = null
    var markerClickListener: MarkerClickListener? = null

    /** The markers of the two places shown (e.g. the store and the rider) with the data of their info windows. */
    var primaryMarker: Marker? = null
    var primaryMarkerData: MarkerInfoWindowData? = null
    var secondaryMarker: Marker? = null
    var secondaryMarkerData: MarkerInfoWindowData? = null

    /** Told once the map has loaded. */
    var mapLoadedListener: GoogleMap.OnMapLoadedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).apply {
            // MapView needs onCreate with the saved state before any other call.
            onCreate(savedInstanceState)
            getMapAsync { map ->
                googleMap = map
                // The three handlers are set only once the map exists.
                map.setOnInfoWindowClickListener(G(this@CrystalMapFragment, 0))
                map.setOnMapLoadedCallback(ZfeCallbackAdapter(this@CrystalMapFragment, 0))
                map.setOnMarkerClickListener(DispatchingCallback(this@CrystalMapFragment, MARKER_CLICK))
            }
        }

    /**
     * onStart and onResume reach the MapView after super, while onPause and onStop reach it before
     * super, so the map starts after the fragment and stops before it.
     */
    override fun onStart() {
        super.onStart()
        (view as? MapView)?.onStart()
    }

    override fun onResume() {
        super.onResume()
        (view as? MapView)?.onResume()
    }

    override fun onPause() {
        (view as? MapView)?.onPause()
        super.onPause()
    }

    override fun onStop() {
        (view as? MapView)?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        (view as? MapView)?.onDestroy()
        super.onDestroyView()
    }

    companion object {
        private const val MARKER_CLICK = 0
    }
}
