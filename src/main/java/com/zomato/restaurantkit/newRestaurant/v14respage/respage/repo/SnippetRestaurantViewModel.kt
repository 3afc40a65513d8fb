package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

/**
 * A snippet of the restaurant page that loads its restaurant through [loader].
 */
class SnippetRestaurantViewModel(private val loader: Runnable) {

    /**
     * Loads the restaurant's data again.
     */
    fun getData() {
        loader.run()
    }
}
