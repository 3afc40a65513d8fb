/*
 * Sends the home screen's referral game request asynchronously through the API, passing its
 * outcome to the caller's callback.
 */
package com.application.zomato.tabbed.home

import okhttp3.MultipartBody
import retrofit2.Callback

/**
 * Sends referral game requests from the home screen.
 */
class HomeGameRequestHelper(apiService: HomeApiService) {

    val service = Service(apiService)

    class Service(private val apiService: HomeApiService) {
        fun submitGameRequest(body: MultipartBody, callback: Callback<GameRequestResponse>) {
            // Returns at once; the callback later receives either the response or the failure.
            apiService.submitGameRequest(body).enqueue(callback)
        }
    }
}
