package com.zomato.android.locationkit.data

/**
 * The device's last fix and the place the app resolved for it (null until one is known).
 */
class CurrentLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val accuracy: Float? = null,
    private val resolvedPlace: ZomatoLocation? = null,
) {

    fun getPlace(): ZomatoLocation? = resolvedPlace
}
