package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

/**
 * Receives what the user does on a restaurant page.
 */
interface RestaurantInteractionListener {
    fun onRestaurantRated(resId: Int, rating: Double, userReviewId: String?, triggerIdentifier: String)
}
