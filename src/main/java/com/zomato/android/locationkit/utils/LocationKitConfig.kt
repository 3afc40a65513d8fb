package com.zomato.android.locationkit.utils

/**
 * How the app set up the location kit: the client name whose JSON settings are used, and how
 * long a device fix may take before the fetch fails.
 */
data class LocationKitConfig(
    val clientName: String,
    val fetchTimeoutMillis: Long = 15_000L,
)
