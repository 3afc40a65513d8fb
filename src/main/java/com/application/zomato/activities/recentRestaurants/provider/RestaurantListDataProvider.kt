package com.application.zomato.activities.recentRestaurants.provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.activities.recentRestaurants.RestaurantListResponse
import com.application.zomato.activities.recentRestaurants.RestaurantListService
import com.application.zomato.app.RequestWrapper
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads a restaurant list from the app's API: the list named by its key, with the params the provider adds.
 */
abstract class RestaurantListDataProvider {

    private val data = MutableLiveData<Resource<RestaurantListResponse>>()
    val restaurantListLiveData: LiveData<Resource<RestaurantListResponse>> = data
    private var call: Call<RestaurantListResponse>? = null

    /** The params that pick this provider's restaurants. */
    protected abstract fun getParams(): Map<String, String>

    fun load(listKey: String) {
        val params = getParams()
        call?.cancel()
        data.value = Resource.loading(data.value?.data)
        call = RequestWrapper.createService(RestaurantListService::class.java).getRestaurantList(listKey, params).also {
            it.enqueue(object : Callback<RestaurantListResponse> {
                override fun onResponse(call: Call<RestaurantListResponse>, response: Response<RestaurantListResponse>) {
                    val body = response.body()
                    data.postValue(if (body != null) Resource.success(body) else Resource.error(response.message()))
                }

                override fun onFailure(call: Call<RestaurantListResponse>, t: Throwable) {
                    if (!call.isCanceled) data.postValue(Resource.error(t.message))
                }
            })
        }
    }

    fun cancel() {
        call?.cancel()
    }
}
