/*
 * Declares the food rescue post call and its reply. Retrofit sends the body map as JSON, and Gson
 * fills a status and the results, each left null when its key is absent.
 */
package com.library.zomato.ordering.foodRescue.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.foodRescue.data.FoodRescueResultsData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.io.Serializable

/**
 * The food rescue results endpoint; its url comes with the cancelled order's action data.
 */
interface FoodRescueApi {

    /**
     * The call must run inside a coroutine, and the url is given per call rather than fixed on the
     * method.
     */
    @POST
    suspend fun postFoodRescue(@Url url: String, @Body postBody: HashMap<String, Any>): FoodRescueApiResponse
}

data class FoodRescueApiResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("response") val response: FoodRescueResultsData? = null
) : Serializable
