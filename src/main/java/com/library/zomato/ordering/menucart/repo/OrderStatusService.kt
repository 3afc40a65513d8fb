/*
 * Retrofit endpoint that returns an un-run Call for an order's status, which callers enqueue or
 * cancel.
 */
package com.library.zomato.ordering.menucart.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface OrderStatusService {

    @GET("order/status")
    fun getOrderStatus(@Query("order_id") orderId: String): Call<OrderStatusResponse>
}
