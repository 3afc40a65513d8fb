package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class ImageData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("aspect_ratio") val aspectRatio: Float? = null,
    @Expose @SerializedName("type") val type: ImageType? = null,
    @Expose @SerializedName("animation") val animationData: AnimationData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    /** Whether a tap expands the image instead of running the click action. */
    @Expose @SerializedName("should_expand") val shouldExpand: Boolean? = null,
    /** Width and height in dp, when the image has a fixed size. */
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("height") val height: Int? = null,
    /** The image to show instead in the app's current theme. */
    @Expose @SerializedName("themed_data") val themedDataFromConfig: ThemedImageData? = null
) : BaseTrackingData(), Serializable {
    /** An animation played over the image. */
    @Expose @SerializedName("overlay_animation") var overlayAnimation: AnimationData? = null

    /** Whether the image is shown expanded now; null before the first tap. */
    var isExpanded: Boolean? = null
}

data class ThemedImageData(
    @Expose @SerializedName("data") val themedData: ImageData? = null
) : Serializable
