package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The restaurant contact page's data: the number it calls. */
class RestaurantContactNextPageData : Serializable {
    var phone: String? = null
}
