package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Told about every new location the app settles on.
 */
interface LocationFetcherCallback {

    fun onLocationReceived(zomatoLocation: ZomatoLocation)
}
