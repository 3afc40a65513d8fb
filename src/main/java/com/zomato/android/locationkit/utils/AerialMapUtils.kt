package com.zomato.android.locationkit.utils

import com.google.android.gms.maps.GoogleMap

/**
 * Holds the map that aerial paths are drawn on, once it is ready.
 */
class AerialMapUtils {
    var googleMap: GoogleMap? = null
}
