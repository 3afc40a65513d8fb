/*
 * Loads a product listing from the v2/qd/listing endpoint by query parameters and publishes
 * loading, success or error states in listingLD. The two entry points record which map was used
 * and whether it came from a query. reload and the two click listeners are dispatcher objects
 * built from this view model.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.google.android.exoplayer2.source.rtsp.k_2
import com.google.gson.JsonObject
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * A product listing: loaded for a search query ([queryMap], in query mode) or for a listing's own
 * parameters ([listingModel]); the error view's retry ([retryListener]) loads the last of them again.
 */
class ProductListingViewModel(private val service: Service) : ViewModel() {

    interface Service {
        @GET("v2/qd/listing")
        fun getListing(@QueryMap params: Map<String, String>): Call<JsonObject>
    }

    /**
     * Set before each load, so it tells whether the latest load used queryMap or listingModel.
     */
    var isQueryMode = false
        private set
    var queryMap: Map<String, String>? = null
        private set
    var listingModel: Map<String, String>? = null
        private set
    val listingLD = MutableLiveData<Resource<JsonObject>>()
    val retryListener: OnViewClickListener = ViewCallbackDispatcher(this, 1)

    /** The reload button of the listing's no-content view: [reload]. */
    val reloadClickListener: OnViewClickListener = k_2(this, 18)

    fun loadWithQueryMap(map: Map<String, String>) {
        isQueryMode = true
        queryMap = map
        load(map)
    }

    fun loadWithModel(model: Map<String, String>) {
        isQueryMode = false
        listingModel = model
        load(model)
    }

    /**
     * Has the same effect as a tap on the retry view, with no view passed.
     */
    fun reload() = retryListener.onClick(null)

    private fun load(params: Map<String, String>) {
        // setValue publishes the loading state at once, so load must be called on the main thread;
        // the Retrofit callbacks post their results instead.
        listingLD.value = Resource.loading()
        service.getListing(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Non-2xx responses become errors carrying the HTTP reason text; a successful
                // response may still carry a null body.
                listingLD.postValue(if (response.isSuccessful) Resource.success(response.body()) else Resource.error(response.message()))
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Network and parsing failures end up here with the exception's message, which may
                // be null.
                listingLD.postValue(Resource.error(t.message))
            }
        })
    }
}
