package com.application.zomato.tabbed.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to a referral game request: whether it went through and the popup to show.
 */
data class GameRequestResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("popup_title")
    @Expose
    val popupTitle: String? = null,
    @SerializedName("popup_message")
    @Expose
    val popupMessage: String? = null,
) : Serializable {

    fun isSuccess(): Boolean = status == "success"
}
