package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import java.io.Serializable

/**
 * The rating a conversation asks for: its title, the ratings to pick from and the submit button's text.
 */
data class Feedback(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("ratings") val ratings: List<FeedbackRatingViewData>? = null,
    @Expose @SerializedName("submit_text") val submitText: String? = null
) : Serializable
