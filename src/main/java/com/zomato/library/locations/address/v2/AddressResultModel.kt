package com.zomato.library.locations.address.v2

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * A location the user picked, with the saved address it is when it is one.
 */
data class AddressResultModel(
    val address: UserAddress? = null,
    val zomatoLocation: ZomatoLocation? = null
) : Serializable
