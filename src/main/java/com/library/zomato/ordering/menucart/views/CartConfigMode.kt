package com.library.zomato.ordering.menucart.views

/**
 * How the cart is shown.
 */
enum class CartConfigMode {
    full_page,
    /** A cart of a restaurant in another country: it keeps the server's header and no location. */
    international,
}
