package com.zomato.library.locations.search.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/**
 * The state of the location screens: the location picked in the search, the one confirmed as the result, and
 * whether saved addresses show and an address is being added.
 */
class LocationSearchDataModel : ViewModel() {
    val selectedLocation = MutableLiveData<LocationItemData?>()
    val locationResult = MutableLiveData<ZomatoLocation?>()
    var showSavedAddresses = true
    var isAddressFlow = false
}
