package com.library.zomato.ordering.newRestaurant.repository

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupOrderService {

    @GET("group_order/details")
    fun getGroupOrderDetails(@Query("group_id") groupId: String, @Query("source") source: String?): Call<JsonObject>
}
