package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

/**
 * The restaurant page's data: the restaurant it shows.
 */
class RestaurantPageRepository(var restaurantMetaData: RestaurantMetaData? = null) {

    data class RestaurantMetaData(val resId: Int, val resName: String?)
}
