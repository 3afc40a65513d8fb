package com.zomato.android.locationkit.utils

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.zomato.commons.ZLatLng

object MapUtils {
    /**
     * Readies [map] for a snippet: its gestures on only when [enableGestures], no map toolbar.
     */
    @JvmStatic
    fun setupMap(context: Context, map: GoogleMap, enableGestures: Boolean) {
        map.uiSettings.setAllGesturesEnabled(enableGestures)
        map.uiSettings.setMapToolbarEnabled(false)
    }

    /**
     * Moves [map]'s camera to [target] at [zoom] and [bearing]; [durationMs] above 0 animates the move.
     */
    @JvmStatic
    fun moveCamera(map: GoogleMap, target: ZLatLng, bearing: Float, zoom: Float, durationMs: Int) {
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder().target(target.toLatLng()).bearing(bearing).zoom(zoom).build()
        )
        if (durationMs > 0) map.animateCamera(update, durationMs, null) else map.moveCamera(update)
    }
}
