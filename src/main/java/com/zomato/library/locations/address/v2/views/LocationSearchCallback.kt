/*
 * Single callback that hands a location search's result data to its listener.
 */
package com.zomato.library.locations.address.v2.views

import com.zomato.android.locationkit.data.LocationSearchViewData

interface LocationSearchCallback {
    fun onLocationSearchResult(data: LocationSearchViewData)
}
