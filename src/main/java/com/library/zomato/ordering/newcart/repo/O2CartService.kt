package com.library.zomato.ordering.newcart.repo

import com.google.gson.JsonObject
import com.library.zomato.ordering.data.CalculateCart
import retrofit2.http.Body
import retrofit2.http.POST

interface O2CartService {

    /** The user's cart at a restaurant; a body with items replaces it first. */
    @POST("v2/o2cart/cart")
    suspend fun getCart(@Body body: JsonObject): CalculateCart
}
