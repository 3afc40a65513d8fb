package com.zomato.android.locationkit.utils

/**
 * Where a location was picked, as the location events name it.
 */
enum class LocationSearchSource(val source: String) {
    ADDRESS_BOOK("address_book"),
    LOCATION_SEARCH("location_search"),
    LOCATION_PROMPT("location_prompt"),
}
