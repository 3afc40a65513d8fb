/*
 * Sends search and autosuggest GETs through SearchService and publishes each outcome as a Resource
 * on its own LiveData. Each public call cancels the call in flight, bumps its sequence number and
 * gets location params through withLocation. The request is built only if no newer call has bumped
 * the counter meanwhile, so a slow location fetch cannot send a stale query. A response posts
 * success when it has a body and error otherwise; the failure of a cancelled call posts nothing.
 */
package com.library.zomato.ordering.searchv14.source

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.searchv14.data.AutoSuggestResponse
import com.library.zomato.ordering.searchv14.data.SearchResponse
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the server for results and suggestions near the app's location; a new request replaces
 * the one on its way.
 */
class SearchResultsRepoImpl : BaseSearchResultsRepoImpl() {

    /**
     * Created on the first request that needs it.
     */
    private val service by lazy { RetrofitHelper.createService(SearchService::class.java, "Zomato") }
    /**
     * The calls in flight, kept so that the next request can cancel them.
     */
    private var searchCall: Call<SearchResponse>? = null
    private var suggestCall: Call<AutoSuggestResponse>? = null
    /**
     * A request keeps the value from its start. If search A (1) waits for a location and search B
     * (2) starts, A's location arrives to find 1 != 2, so A is never sent.
     */
    private var searchSeq = 0
    private var suggestSeq = 0

    val searchLD = MutableLiveData<Resource<SearchResponse>>()
    val suggestionsLD = MutableLiveData<Resource<AutoSuggestResponse>>()

    fun search(params: Map<String, String>) {
        searchCall?.cancel()
        // Set with setValue, so search must be called on the main thread; autoSuggest posts no
        // loading state.
        searchLD.value = Resource.loading()
        val seq = ++searchSeq
        // With Map plus, the location's city_id, lat and lon replace the caller's values under the
        // same keys.
        withLocation { location -> if (seq == searchSeq) searchCall = service.search(params + location).also { it.enqueue(callback(searchLD)) } }
    }

    fun autoSuggest(query: String) {
        suggestCall?.cancel()
        val seq = ++suggestSeq
        withLocation { location -> if (seq == suggestSeq) suggestCall = service.autoSuggest(mapOf("q" to query) + location).also { it.enqueue(callback(suggestionsLD)) } }
    }

    /**
     * Runs [request] with the params of the app's location; while the app has none, the device's
     * location is fetched first.
     */
    private fun withLocation(request: (Map<String, String>) -> Unit) {
        val known = locationParams(LocationKit.getSelectedLocation() ?: LocationKit.getCachedLocation())
        // An empty map, from no location or a location with no city or coordinates, leads to a
        // device fetch.
        if (known.isNotEmpty()) request(known) else LocationKit.getInstance().fetchLocation { request(locationParams(it)) }
    }

    private fun <T> callback(target: MutableLiveData<Resource<T>>) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // postValue can be called from any thread. A response without a body, such as a
            // non-2xx one, becomes an error carrying the HTTP message.
            target.postValue(if (body != null) Resource.success(body) else Resource.error(response.message()))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Cancelling a call reaches onFailure; it is skipped so that replacing a request does
            // not show an error.
            if (!call.isCanceled) target.postValue(Resource.error(t.message))
        }
    }

    companion object {
        /**
         * The city and coordinates of [location]; none for no location.
         */
        @JvmStatic
        fun locationParams(location: ZomatoLocation?): Map<String, String> {
            // An empty result makes withLocation fetch the device location.
            location ?: return emptyMap()
            val params = HashMap<String, String>()
            // Each key is set only when its value is non-null, and entity coordinates win over lat
            // and lon. For example, cityId 3, no entityLatitude and lat 1.5 give city_id=3 and
            // lat=1.5.
            location.cityId?.let { params["city_id"] = it.toString() }
            (location.entityLatitude ?: location.lat)?.let { params["lat"] = it.toString() }
            (location.entityLongitude ?: location.lon)?.let { params["lon"] = it.toString() }
            return params
        }
    }
}
