package com.zomato.android.locationkit.fetcher.communicators

/**
 * Told when the location flow reaches a step: [locationType] identifies the step, with how long it
 * took, the attempt and, when the user has to pick a location, the data for the search screen.
 */
interface LocationCommunicator {

    fun onLocationUpdate(
        locationType: Int,
        LocationServices: Int,
        timeTaken: Int,
        object1: Any?,
        error: Int,
        isLocationSource: Boolean,
        attempt_id: String?,
        attempt_type: String?,
        navigateToSearchActivityData: Any?,
    )
}
