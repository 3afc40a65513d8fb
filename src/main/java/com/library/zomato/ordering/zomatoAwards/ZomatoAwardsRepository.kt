/*
 * Sends postBody as JSON to the given URL, with the deep link's params as the query, through the
 * service from CommonsKitHelper. It puts loading, then success or error, into awardsLD, and
 * isLoadMore records which kind the last load was.
 */
package com.library.zomato.ordering.zomatoAwards

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.network.Resource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Loads an awards page from the API into [awardsLD].
 */
class ZomatoAwardsRepository {

    interface ZomatoAwardsService {
        @POST
        fun getAwardsData(@Url url: String, @Body body: okhttp3.RequestBody, @QueryMap query: Map<String, String>): Call<JsonObject>
    }

    val awardsLD = MutableLiveData<Resource<JsonObject>>()
    /**
     * Changed only by getZomatoAwardsData.
     */
    var isLoadMore = false
        private set

    fun getZomatoAwardsData(url: String?, postBody: String?, deeplinkQueryParams: HashMap<String, String>?, isLoadMore: Boolean) {
        // A null or empty url returns before anything changes; neither isLoadMore nor awardsLD is
        // touched.
        if (url.isNullOrEmpty()) return
        this.isLoadMore = isLoadMore
        // Loading keeps the previous data, so the screen can still show it while the request runs.
        awardsLD.value = Resource.loading(awardsLD.value?.data)
        // A null postBody is sent as an empty JSON body.
        val body = postBody.orEmpty().toRequestBody("application/json".toMediaType())
        CommonsKitHelper.getService(ZomatoAwardsService::class.java).getAwardsData(url, body, deeplinkQueryParams.orEmpty())
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A non-2xx answer becomes an error carrying the HTTP message; a success may
                    // still carry a null body.
                    awardsLD.value = if (response.isSuccessful) Resource.success(response.body()) else Resource.error(response.message())
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    awardsLD.value = Resource.error(t.message)
                }
            })
    }
}
