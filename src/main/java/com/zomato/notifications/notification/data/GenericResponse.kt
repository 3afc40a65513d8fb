package com.zomato.notifications.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's plain answer to a notifications call: a status and an optional message.
 */
data class GenericResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null
) {
    fun isSuccess(): Boolean = "success".equals(status, ignoreCase = true)
}
