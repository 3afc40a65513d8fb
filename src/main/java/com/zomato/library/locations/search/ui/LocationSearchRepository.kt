/*
 * Keeps one search request in flight and publishes its state as a Resource in resultLiveData. A
 * new query cancels the older call, and the callbacks drop answers from cancelled calls, so
 * results never arrive out of order.
 */
package com.zomato.library.locations.search.ui

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.network.Resource
import com.zomato.library.locations.search.model.LocationSearchResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs location searches; a new query drops the answer of the one before.
 */
class LocationSearchRepository(
    private val service: LocationSearchService = CommonsKitHelper.getService(LocationSearchService::class.java),
) {

    val resultLiveData = MutableLiveData<Resource<LocationSearchResult>>()
    private var call: Call<LocationSearchResult>? = null

    fun fetchSearchResults(query: String) {
        // Cancels the previous request; its callbacks then see isCanceled and post nothing.
        call?.cancel()
        // Loading keeps the data of the last answer, so the list stays filled while the new query
        // runs.
        resultLiveData.value = Resource.loading(resultLiveData.value?.data)
        call = service.search(query).also {
            it.enqueue(object : Callback<LocationSearchResult> {
                override fun onResponse(call: Call<LocationSearchResult>, response: Response<LocationSearchResult>) {
                    if (call.isCanceled) return
                    val body = response.body()
                    // A response without a body becomes an error carrying the HTTP message.
                    resultLiveData.postValue(if (body != null) Resource.success(body) else Resource.error(response.message()))
                }

                override fun onFailure(call: Call<LocationSearchResult>, t: Throwable) {
                    if (!call.isCanceled) resultLiveData.postValue(Resource.error(t.message))
                }
            })
        }
    }
}
