package com.zomato.android.locationkit.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView

/**
 * A map view that keeps the map it handed to its ready callback.
 */
class CustomMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MapView(context, attrs) {

    private var map: GoogleMap? = null

    val googleMap: GoogleMap?
        get() = map

    fun setGoogleMap(googleMap: GoogleMap?) {
        map = googleMap
    }
}
