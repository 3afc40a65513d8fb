package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.SerializedName

/**
 * How many ratings a restaurant got for each star, [counts] from one star to five.
 */
data class Histogram(
    @SerializedName("res_id") val resId: Int = 0,
    @SerializedName("counts") val counts: List<Int>? = null,
    @SerializedName("total") val total: Int = 0,
) {
    /** The ratings given [stars] (1 to 5) stars; 0 for a star the server did not count. */
    fun countFor(stars: Int): Int = counts?.getOrNull(stars - 1) ?: 0
}
