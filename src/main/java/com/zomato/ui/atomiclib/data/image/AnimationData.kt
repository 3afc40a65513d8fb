package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackableData
import java.io.Serializable

/**
 * A Lottie animation: the URL of its JSON and how often it repeats (-1 loops forever).
 */
data class AnimationData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("repeat_count") val repeatCount: Int? = null,
    /** The name of a bundled asset that plays instead of [url]. */
    @Expose @SerializedName("image_name") val imageName: String? = null,
    /** Screen width over the animation's height. */
    @Expose @SerializedName("height_ratio") val heightRatio: Float = 1f,
) : Serializable, TrackableData {
    /** Whether its impression has been tracked. */
    var isTracked = false

    override fun disableClickTracking(): Boolean = false
}
