/*
 * Calls a Retrofit service for the chat endpoints and publishes each result as a Resource in a
 * LiveData. fetchConversation, submitCSAT and fetchItems mark their LiveData as loading on the
 * calling thread before they enqueue; sendMessage enqueues without doing so. A shared callback
 * posts success only when the body's status is "success" and posts error otherwise. sendMessage
 * and fetchConversation both write to conversationLD, so the server's answer to a sent message
 * replaces the conversation on screen.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ChatConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemsResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The support chat's calls: the conversation, sending a message, rating the conversation and the items
 * it can be about. Each answer lands in its LiveData.
 */
class ChatWindowRepository(private val service: Service = RetrofitHelper.createService(Service::class.java, "chat")) {

    interface Service {
        @GET("chat/conversation")
        fun getConversation(@Query("conversation_id") conversationId: String?): Call<ChatConversationResponse>

        @POST("chat/message")
        fun sendMessage(@Body body: JsonObject): Call<ChatConversationResponse>

        @POST("chat/csat")
        fun submitCSAT(@Body body: SubmitCSAT): Call<ChatCoreBaseResponse>

        @GET("chat/items")
        fun getItems(@Query("conversation_id") conversationId: String?): Call<ChatItemsResponse>
    }

    val conversationLD = MutableLiveData<Resource<ChatConversationResponse>>()
    val csatLD = MutableLiveData<Resource<ChatCoreBaseResponse>>()
    /**
     * Holds only the item strings taken from the response, not the whole response.
     */
    val itemsLD = MutableLiveData<Resource<List<String>>>()

    fun fetchConversation(conversationId: String?) {
        // The loading state keeps the data already held, so observers can go on drawing the last
        // conversation. Setting value directly means this call has to run on the main thread.
        conversationLD.value = Resource.loading(conversationLD.value?.data)
        service.getConversation(conversationId).enqueue(callback(conversationLD) { it })
    }

    /**
     * Posts [text] (a reply to [replyTo] when given); the server answers with the conversation including it.
     */
    fun sendMessage(conversationId: String?, text: String, replyTo: String?) {
        // A null conversationId or replyTo is stored in the body as JsonNull.
        val body = JsonObject().apply {
            addProperty("conversation_id", conversationId)
            addProperty("text", text)
            addProperty("reply_to", replyTo)
        }
        // The result overwrites conversationLD exactly as a fresh fetch would.
        service.sendMessage(body).enqueue(callback(conversationLD) { it })
    }

    fun submitCSAT(submitCSAT: SubmitCSAT) {
        // The loading state carries no data, so any earlier CSAT result is dropped.
        csatLD.value = Resource.loading()
        service.submitCSAT(submitCSAT).enqueue(callback(csatLD) { it })
    }

    fun fetchItems(conversationId: String?) {
        itemsLD.value = Resource.loading()
        // A null items list maps to an empty list, so observers receive success with [] rather
        // than null.
        service.getItems(conversationId).enqueue(callback(itemsLD) { it.items.orEmpty() })
    }

    /**
     * Builds a Retrofit callback that runs map on a successful body and posts the result to
     * target. postValue lets the callback arrive on any thread. An HTTP 200 whose status is not
     * "success" still becomes an error, carrying the body's message.
     */
    private fun <R : ChatCoreBaseResponse, T> callback(target: MutableLiveData<Resource<T>>, map: (R) -> T) = object : Callback<R> {
        override fun onResponse(call: Call<R>, response: Response<R>) {
            val body = response.body()
            // On error the data already held is carried over, so a failed refresh keeps the last
            // result visible.
            target.postValue(
                if (body != null && body.status == "success") Resource.success(map(body))
                else Resource.error(body?.message ?: errorMessage(response), target.value?.data)
            )
        }

        override fun onFailure(call: Call<R>, t: Throwable) {
            // A network failure uses the throwable's message, which may be null, and keeps the
            // data already held.
            target.postValue(Resource.error(t.message, target.value?.data))
        }
    }

    /**
     * Used when the body or its message is null. The error body is parsed as a
     * ChatCoreBaseResponse and its message is taken. If parsing fails, or there is no error body
     * or message, the HTTP status message is used instead; for example, a 200 with a null message
     * gets the status line text.
     */
    private fun errorMessage(response: Response<*>): String? =
        response.errorBody()?.string()?.let { runCatching { Gson().fromJson(it, ChatCoreBaseResponse::class.java).message }.getOrNull() }
            ?: response.message()
}
