package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data of a "deeplink" action: the link to open and the params to post back once it is opened.
 */
data class DeeplinkActionData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null
) : Serializable
