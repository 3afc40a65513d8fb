package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A rating of the chat feedback row, drawn by [selectedData] or [unSelectedData].
 */
data class FeedbackRatingViewData(
    @Expose @SerializedName("rating") val rating: Int? = null,
    @Expose @SerializedName("selected_image") val selectedData: ImageData? = null,
    @Expose @SerializedName("unselected_image") val unSelectedData: ImageData? = null,
    @Expose @SerializedName("is_selected") var selected: Boolean = false
) : Serializable
