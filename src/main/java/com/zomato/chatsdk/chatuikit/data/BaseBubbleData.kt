package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A message bubble of the chat window: who sent it ("user" or "agent"), its text, an image it carries and the
 * message it replies to.
 */
open class BaseBubbleData(
    @SerializedName("message_id")
    @Expose
    val messageId: String? = null,
    @SerializedName("sender")
    @Expose
    val sender: String? = null,
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("reply_to")
    @Expose
    val replyTo: String? = null,
    @SerializedName("image")
    @Expose
    override val image: ImageData? = null,
) : Serializable, ImageBubbleDataInterface
