package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/**
 * A media file of a bubble that may already be on the device: where it comes from and its type.
 */
data class ChatCacheData(val url: String?, val mediaType: String?) : Serializable
