/*
 * Builds the GET request that sends a search text to the server's v2/qd/search endpoint as
 * parameter q.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing

import com.google.gson.JsonObject
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Searches the store's products on the server.
 */
class SearchListingRepository(private val service: Service = RetrofitHelper.createService(Service::class.java, "quickdelivery")) {

    interface Service {
        @GET("v2/qd/search")
        fun search(@Query("q") query: String): Call<JsonObject>
    }

    /**
     * Returns an unstarted Call that the caller enqueues; a Call can run only once.
     */
    fun search(query: String): Call<JsonObject> = service.search(query)
}
