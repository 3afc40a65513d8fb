package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Told about every new location the app settles on, as [onLocationDispatched].
 */
interface LocationDispatchListener : LocationFetcherCallback {

    fun onLocationDispatched(zomatoLocation: ZomatoLocation)

    override fun onLocationReceived(zomatoLocation: ZomatoLocation) = onLocationDispatched(zomatoLocation)
}
