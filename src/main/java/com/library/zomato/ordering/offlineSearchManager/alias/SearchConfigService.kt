/*
 * Retrofit calls fetch the search config as a raw JSON object, either from search/config or from a
 * full URL given per call.
 */
package com.library.zomato.ordering.offlineSearchManager.alias

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SearchConfigService {

    @GET("search/config")
    fun getSearchConfig(@QueryMap params: Map<String, String>): Call<JsonObject>

    @GET
    fun getGatewaySearchConfig(@Url url: String, @QueryMap params: Map<String, String>): Call<JsonObject>

    companion object {
        const val SEARCH_CONFIG_GATEWAY_URL = "gw/search/config"
    }
}
