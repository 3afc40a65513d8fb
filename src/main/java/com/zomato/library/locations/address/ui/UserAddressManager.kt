/*
 * Selects one of the user's saved addresses by id as the app's location through LocationKit and
 * reports the outcome to AddressCallbacks.
 */
package com.zomato.library.locations.address.ui

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit

/**
 * The user's saved [addresses]; selecting one makes it the app's location.
 */
class UserAddressManager(val addresses: MutableList<UserAddress> = ArrayList()) {

    fun selectAddress(id: Int?, callbacks: AddressCallbacks) {
        // Ids are matched with ==, so a null id picks the first address whose id is also null;
        // when nothing matches, the location is left unchanged.
        val address = addresses.firstOrNull { it.id == id }
        if (address == null) {
            callbacks.onAddressNotFound()
            return
        }
        LocationKit.getInstance().selectLocation(ZomatoLocation().apply {
            addressId = address.id
            displayTitle = address.displayTitle
            displaySubtitle = address.displaySubtitle
            userDefinedLatitude = address.lat
            userDefinedLongitude = address.lon
        })
        // This comes after selectLocation because onAddressSelected finishes the activity.
        callbacks.onAddressSelected(address)
    }
}
