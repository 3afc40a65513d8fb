/*
 * Retrofit endpoints for the search screen; each sends its whole map as query parameters and
 * returns an unstarted Call.
 */
package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.searchv14.data.AutoSuggestResponse
import com.library.zomato.ordering.searchv14.data.SearchResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SearchService {

    @GET("v2/search")
    fun search(@QueryMap params: Map<String, String>): Call<SearchResponse>

    @GET("v2/search/autosuggest")
    fun autoSuggest(@QueryMap params: Map<String, String>): Call<AutoSuggestResponse>
}
