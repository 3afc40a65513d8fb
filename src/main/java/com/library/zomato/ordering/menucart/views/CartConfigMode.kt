package com.library.zomato.ordering.menucart.views

/**
 * How the cart is shown.
 */
enum class CartConfigMode {
    full_page,
}
