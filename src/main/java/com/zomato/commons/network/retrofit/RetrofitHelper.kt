package com.zomato.commons.network.retrofit

import com.application.zomato.app.RequestWrapper

/**
 * Retrofit services of a named network client. The app has one client, the app's
 * [RequestWrapper]; every name is served by it.
 */
object RetrofitHelper {

    @JvmStatic
    fun <T> createService(service: Class<T>, clientName: String): T = RequestWrapper.createService(service)
}
