/*
 * Retrofit GET that fetches one restaurant's rating histogram by its id.
 */
package com.zomato.restaurantkit.newRestaurant.data

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The restaurant page's ratings API.
 */
interface RestaurantReviewsService {

    /**
     * Restaurant 42 is sent as res_id=42; the body is parsed into Histogram.
     */
    @GET("v2/restaurant/rating_histogram")
    fun getRatingHistogram(@Query("res_id") resId: Int): Call<Histogram>
}
