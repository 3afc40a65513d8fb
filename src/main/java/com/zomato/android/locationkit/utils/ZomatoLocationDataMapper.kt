/*
 * Converts a ZomatoLocation into the UserAddress it stands for. Each coordinate comes from lat or
 * lon and falls back separately to the entity coordinate when null.
 */
package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Stateless; each call builds a new UserAddress.
 */
object ZomatoLocationDataMapper {

    /**
     * The saved address [location] stands for.
     */
    @JvmStatic
    fun toUserAddress(location: ZomatoLocation): UserAddress = UserAddress(
        id = location.addressId,
        displayTitle = location.displayTitle,
        displaySubtitle = location.displaySubtitle,
        lat = location.lat ?: location.entityLatitude,
        lon = location.lon ?: location.entityLongitude,
    )
}
