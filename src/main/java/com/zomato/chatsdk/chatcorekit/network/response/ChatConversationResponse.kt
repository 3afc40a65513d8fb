package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData

/**
 * A conversation as the server has it: its messages, the rating it asks for (null once rated) and the
 * text of the button that picks an item to talk about.
 */
class ChatConversationResponse(
    @Expose @SerializedName("conversation_id") val conversationId: String? = null,
    @Expose @SerializedName("messages") val messages: List<BaseBubbleData>? = null,
    @Expose @SerializedName("feedback") val feedback: Feedback? = null,
    @Expose @SerializedName("select_item_text") val selectItemText: String? = null
) : ChatCoreBaseResponse()
