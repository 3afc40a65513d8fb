/*
 * Posts the API call that an ApiCallActionData describes and turns the answer into one message
 * string. The request runs on OkHttp's threads; both callbacks post back to the main looper before
 * touching LiveData, because MutableLiveData.setValue must run on the main thread. loadingLD turns
 * true before the call and false in onAnswer, for failure and success alike.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.RequestWrapper
import com.application.zomato.network.NetworkPreferences
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * The order-for-someone page: its buttons call the app's API, and the answer's message (or the
 * failure's) comes back in [messageLD]; [loadingLD] is true while a call runs.
 */
class OrderForSomeOneViewModel : ViewModel() {

    val loadingLD = MutableLiveData(false)
    val messageLD = MutableLiveData<String?>()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun onApiCallAction(data: ApiCallActionData?) {
        // A null action or url does nothing, and loadingLD stays unchanged.
        val path = data?.url ?: return
        // Urls starting with "http" are used as given; otherwise leading slashes are stripped,
        // e.g. "/ofs/verify" becomes the base url plus "ofs/verify".
        val url = if (path.startsWith("http")) path else NetworkPreferences.getBaseUrl(AtomicLibInit.context) + path.trimStart('/')
        // A missing post body sends an empty JSON object.
        val body = (data.postBody ?: "{}").toRequestBody("application/json".toMediaType())
        loadingLD.value = true
        RequestWrapper.getClient().newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { onAnswer(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read whatever the status code; only a string "message" field is
                // kept, and an unparsable body or a missing provider gives null.
                val message = response.use { res ->
                    runCatching { AtomicLibInit.provider?.provideGson()?.fromJson(res.body?.string(), Map::class.java)?.get("message") as? String }.getOrNull()
                }
                mainHandler.post { onAnswer(message) }
            }
        })
    }

    private fun onAnswer(message: String?) {
        loadingLD.value = false
        messageLD.value = message
    }
}
