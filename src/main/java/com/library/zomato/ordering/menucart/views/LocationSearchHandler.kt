/*
 * Passes the location search starter config to the fragment's cart navigation handler, which opens
 * location search; this class keeps no state of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

internal class LocationSearchHandler(private val cartFragment: BaseCartFragment) :
    Function1<LocationSearchActivityStarterConfig, Unit> {
    override fun invoke(locationData: LocationSearchActivityStarterConfig) {
        cartFragment.getCartNavigationHandler().openLocationSearch(locationData)
    }
}
