package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A rating of the chat feedback row, drawn by [selectedData] or [unSelectedData]. A rating with
 * [questions] asks them before it is submitted.
 */
data class FeedbackRatingViewData(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("feedback_rating_id") val feedbackRatingId: String? = null,
    @Expose @SerializedName("rating_name") val ratingName: String? = null,
    @Expose @SerializedName("questions") val questions: List<String>? = null,
    @Expose @SerializedName("rating") val rating: Int? = null,
    @Expose @SerializedName("selected_image") val selectedData: ImageData = ImageData(),
    @Expose @SerializedName("unselected_image") val unSelectedData: ImageData? = null,
    @Expose @SerializedName("is_selected") var selected: Boolean = false
) : Serializable
