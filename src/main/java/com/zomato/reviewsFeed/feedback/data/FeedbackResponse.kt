/*
 * Parsed with Gson from the feedback page's answer. Every field is nullable with a null default,
 * so a missing key leaves the overlay, or that part of it, null.
 */
package com.zomato.reviewsFeed.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The feedback page's answer: the overlay shown over the page in place of the form.
 */
data class FeedbackResponse(
    @Expose @SerializedName("overlay") val overlayData: OverlayData? = null
) : Serializable {

    /**
     * Serializable like its parent. Serialising it also needs ImageData, TextData and ButtonData
     * to be Serializable.
     */
    data class OverlayData(
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null
    ) : Serializable
}
