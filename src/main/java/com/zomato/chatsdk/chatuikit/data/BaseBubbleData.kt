package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A message bubble of the chat window.
 */
open class BaseBubbleData(
    @SerializedName("message_id")
    @Expose
    val messageId: String? = null,
) : Serializable
