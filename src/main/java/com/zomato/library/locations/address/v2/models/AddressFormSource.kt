package com.zomato.library.locations.address.v2.models

/**
 * Where the address form was opened from; [source] is sent with the form.
 */
enum class AddressFormSource(val source: String) {
    LOCATION_SEARCH("location_search"),
    CART("cart"),
    PROFILE("profile"),
}
