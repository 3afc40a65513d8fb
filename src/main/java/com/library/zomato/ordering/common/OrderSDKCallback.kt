package com.library.zomato.ordering.common

import com.google.gson.JsonObject
import com.zomato.commons.logging.CrashLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores an ordering API answer into the SDK; kind 0 is the search configuration.
 */
class OrderSDKCallback(val sdk: OrderSDK, val kind: Int) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (!response.isSuccessful) return
        when (kind) {
            0 -> response.body()?.let { sdk.searchConfig = it }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        CrashLogger.log(t)
    }
}
