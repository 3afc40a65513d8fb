package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's rating of a conversation: the rating picked, and the answers to its questions when it has any.
 */
data class SubmitCSAT(
    @Expose @SerializedName("conversation_id") val conversationId: String?,
    @Expose @SerializedName("comment") val comment: String?,
    @Expose @SerializedName("rating_id") val ratingId: Int?,
    @Expose @SerializedName("feedback_rating_id") val feedbackRatingId: String?,
    @Expose @SerializedName("answers") val answers: List<String>?
) : Serializable
