package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the chat APIs answer with: the call's status and its message.
 */
open class ChatCoreBaseResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null
) : Serializable {

    companion object {
        /** A failed response carrying [message], for a call that did not get an answer. */
        fun fromErrorMessage(message: String?): ChatCoreBaseResponse = ChatCoreBaseResponse("failed", message)
    }
}
