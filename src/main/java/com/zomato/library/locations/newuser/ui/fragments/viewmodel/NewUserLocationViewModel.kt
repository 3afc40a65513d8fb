/*
 * Keeps the new-user location screen's state in LiveData. init seeds it, and onLocationSelected
 * records a picked place and can move the coordinates to it.
 */
package com.zomato.library.locations.newuser.ui.fragments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.state.BottomButtonState
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.state.NewUserLocationState

/**
 * Holds the new-user location screen's state. It starts at the device's current coordinates with
 * the bottom button from the screen's config.
 */
class NewUserLocationViewModel : ViewModel() {

    private val state = MutableLiveData(NewUserLocationState())
    val stateLD: LiveData<NewUserLocationState> = state

    fun init(config: NewUserLocationInitConfig?) {
        state.value = NewUserLocationState(
            latLng = LocationKit.getInstance().currentLatLng,
            bottomButtonState = BottomButtonState(config?.bottomButton),
        )
    }

    /**
     * Falls back to a default state, so callers never get null.
     */
    fun getCurrentState(): NewUserLocationState = state.value ?: NewUserLocationState()

    /** How a picked location updates the screen: [moveToLocation] points the screen at it. */
    class LocationUpdateConfig(val moveToLocation: Boolean)

    var selectedLocation: ZomatoLocation? = null
        private set

    /**
     * Each axis prefers the user-defined coordinate over the entity's: with no user-defined
     * latitude and an entity latitude of 12.9, lat is 12.9. The selection is recorded even when
     * the coordinates are not moved. A move needs the flag and both values, and copy keeps the
     * bottom button. LiveData's value setter must be called on the main thread.
     */
    fun onLocationSelected(location: ZomatoLocation, config: LocationUpdateConfig) {
        selectedLocation = location
        val lat = location.userDefinedLatitude ?: location.entityLatitude
        val lng = location.userDefinedLongitude ?: location.entityLongitude
        if (config.moveToLocation && lat != null && lng != null) {
            state.value = getCurrentState().copy(latLng = ZLatLng(lat, lng))
        }
    }
}
