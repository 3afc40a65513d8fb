package com.zomato.library.locations.newuser.ui.fragments.viewmodel.state

import com.zomato.commons.ZLatLng

/**
 * What the new-user location screen shows: the coordinates it is pointing at and its bottom
 * button.
 */
data class NewUserLocationState(
    val latLng: ZLatLng? = null,
    val bottomButtonState: BottomButtonState = BottomButtonState(),
)
