/*
 * Declares the Retrofit GET call that sends the typed query as the parameter q to the search
 * endpoint.
 */
package com.zomato.library.locations.search.ui

import com.zomato.library.locations.search.model.LocationSearchResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The location search API.
 */
interface LocationSearchService {

    @GET("v2/location/search")
    fun search(@Query("q") query: String): Call<LocationSearchResult>
}
