package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The items a conversation can be about (e.g. the user's orders), as their titles.
 */
class ChatItemsResponse(
    @Expose @SerializedName("items") val items: List<String>? = null
) : ChatCoreBaseResponse()
