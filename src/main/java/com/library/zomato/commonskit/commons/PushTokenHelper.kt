/*
 * Saves each push token it is given and, on request, posts it as a form field to
 * v2/notifications/register_device. Once the server accepts it, the token is remembered under
 * PREF_REGISTERED_TOKEN.
 */
package com.library.zomato.commonskit.commons

import com.application.zomato.app.RequestWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CrashLogger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Keeps the device's push token and registers it with the app's server.
 */
object PushTokenHelper {

    const val PREF_PUSH_TOKEN = "push_token"
    const val PREF_REGISTERED_TOKEN = "push_token_registered"

    interface PushTokenService {
        @FormUrlEncoded
        @POST("v2/notifications/register_device")
        fun register(@Field("token") token: String): Call<ResponseBody>
    }

    /** Stores [token]; when [shouldRegister], sends it to the server unless it is registered already. */
    @JvmStatic
    fun registerToken(token: String, shouldRegister: Boolean) {
        BasePreferencesManager.putString(PREF_PUSH_TOKEN, token)
        // Skips the request when the token equals the last one the server accepted, so one token
        // is sent until a send succeeds.
        if (!shouldRegister || BasePreferencesManager.getString(PREF_REGISTERED_TOKEN, "") == token) return
        RequestWrapper.createService(PushTokenService::class.java).register(token).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only a successful HTTP status marks the token registered. Failures leave it
                // unmarked, so the next call sends it again, and two calls made before a reply
                // both send.
                if (response.isSuccessful) BasePreferencesManager.putString(PREF_REGISTERED_TOKEN, token)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = CrashLogger.log(t)
        })
    }
}
