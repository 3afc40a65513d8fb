/*
 * Connects a newly ready Google map to its MapSnippetView. It stores the map, applies setup, moves
 * to any centre already known, attaches listeners to the overlay, then fits the camera to the
 * markers.
 */
package com.zomato.ui.android.snippets.mapsview.type2

import com.application.zomato.zfe.TouchListenerImpl
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.zomato.android.locationkit.utils.MapUtils
import com.zomato.library.locations.address.v2.rv.DragListenerImpl

class MapReadyCallback(val owner: MapSnippetView) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap?) {
        val mv = owner
        val mapView = mv.mapView
        mapView?.setGoogleMap(googleMap)

        MapsInitializer.initialize(mv.context)

        mv.map = googleMap
        googleMap?.let { nonNullMap ->
            MapUtils.setupMap(mv.context, nonNullMap, false)
            // This covers data that setData bound before the map became ready.
            mv.center?.let {
                MapUtils.moveCamera(nonNullMap, it, 0f, mv.zoom, 10)
            }

            mv.mapOverlay?.setOnTouchListener(TouchListenerImpl(4))
            mv.mapOverlay?.setOnHoverListener(HoverListenerImpl())
            mv.mapOverlay?.setOnDragListener(DragListenerImpl(2))
            // This is set before zoomToFitMarkers because that call draws the aerial path through
            // aerialMapUtils, which draws nothing while its map is null.
            mv.aerialMapUtils.googleMap = nonNullMap

            mv.zoomToFitMarkers()
        }

    }

}
