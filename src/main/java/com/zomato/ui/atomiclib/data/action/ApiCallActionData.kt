package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An action that calls the app's API: the endpoint and the body to post to it.
 */
data class ApiCallActionData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("post_body") val postBody: String? = null
) : ActionData
