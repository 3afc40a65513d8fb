package com.application.zomato.activities.recentRestaurants

import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RestaurantListService {
    @GET("v2/restaurants/list")
    fun getRestaurantList(@Query("list") listKey: String, @QueryMap params: Map<String, String>): Call<RestaurantListResponse>
}

class RestaurantListResponse(
    @SerializedName("header") val header: RestaurantListHeader? = null,
    @SerializedName("restaurants") val restaurants: List<RestaurantCompact>? = null,
    @SerializedName("message") val message: String? = null,
)
