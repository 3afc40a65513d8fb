package com.library.zomato.ordering.db

/**
 * Which kind of saved cart; each is stored under its own preference key.
 */
enum class SavedCartIdentifier(val prefKey: String) {
    O2_CART("saved_carts_o2")
}
