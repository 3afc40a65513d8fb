package com.zomato.library.locations.address.v2.repo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Saves an address through the address API. [loadStateLiveData] follows the request; the saved
 * address (or the error) is published in [savedAddressLiveData] first, and the load state turns
 * LOADED on a later main-loop pass, once observers of the result have run. Answers may arrive on
 * any thread.
 */
class SaveAddressRepo(
    private val service: SaveAddressService = CommonsKitHelper.getService(SaveAddressService::class.java),
) {

    val loadStateLiveData = MutableLiveData<LoadState>()
    val savedAddressLiveData = MutableLiveData<Resource<JsonObject>>()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun saveAddress(fields: Map<String, String>) {
        loadStateLiveData.value = LoadState.LOADING
        service.saveAddress(fields).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    savedAddressLiveData.postValue(Resource.success(body))
                    mainHandler.post(StatusActionRunnable(this@SaveAddressRepo, 8))
                } else {
                    savedAddressLiveData.postValue(Resource.error(response.message()))
                    loadStateLiveData.postValue(LoadState.FAILED)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                savedAddressLiveData.postValue(Resource.error(t.message))
                loadStateLiveData.postValue(LoadState.FAILED)
            }
        })
    }
}
