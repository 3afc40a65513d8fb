package com.library.zomato.ordering.menucart.repo

import com.google.gson.JsonObject
import com.library.zomato.ordering.data.CalculateCart
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The cart's endpoints on the app's API.
 */
interface CartService {

    @POST("v2/cart/calculate")
    suspend fun calculateCart(@Body body: JsonObject): CalculateCart
}
