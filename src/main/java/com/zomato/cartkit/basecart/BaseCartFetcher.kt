package com.zomato.cartkit.basecart

import com.google.gson.JsonObject
import com.library.zomato.ordering.data.CalculateCart

/**
 * Gets a cart from the server for a request body.
 */
interface BaseCartFetcher {
    suspend fun fetchCart(requestBody: JsonObject): CalculateCart
}
