/*
 * Fetches an order's tracking and support pages over Retrofit, and rejects tracking answers the
 * server did not mark as successful.
 */
package com.zomato.crystal.repo

import com.zomato.crystal.data.CrystalResponse
import com.zomato.crystal.data.CrystalResponseV2
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.IOException

/**
 * Loads an order's tracking page from the app's API.
 */
class CrystalRepository(private val service: Service) {

    interface Service {
        @GET("v2/order/tracking")
        suspend fun getOrder(@Query("order_id") orderId: String): CrystalResponse

        @GET("v2/order/support")
        suspend fun getSupportPage(@Query("order_id") orderId: String): CrystalResponseV2
    }

    /**
     * Any status other than "success", null included, becomes an IOException that carries the
     * server's message.
     */
    suspend fun fetchOrder(orderId: String): CrystalResponse =
        service.getOrder(orderId).also { if (it.status != "success") throw IOException(it.message) }

    /**
     * The support page is returned without a status check.
     */
    suspend fun fetchSupportPage(orderId: String): CrystalResponseV2 = service.getSupportPage(orderId)
}
