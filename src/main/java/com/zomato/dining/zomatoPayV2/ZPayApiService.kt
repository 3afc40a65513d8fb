package com.zomato.dining.zomatoPayV2

import com.google.gson.JsonObject
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The dining pay endpoints of the app's API.
 */
interface ZPayApiService {

    @POST("v2/zpay/status")
    suspend fun getStatusPage(@Body body: JsonObject): ZPayDiningStatusPageData
}
