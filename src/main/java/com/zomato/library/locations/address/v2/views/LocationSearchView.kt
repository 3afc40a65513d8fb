package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.location.Location
import android.widget.LinearLayout

/**
 * The location search bar of the address screens.
 */
class LocationSearchView(context: Context) : LinearLayout(context) {

    interface Callbacks {
        /**
         * The device's location, for the address being entered.
         */
        fun setCurrentLocation(location: Location)
    }
}
