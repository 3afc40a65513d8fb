package com.zomato.ui.lib.data.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A media item: an image (its [mediaData]) or a video, by [mediaType]. */
class Media(
    @Expose @SerializedName("type") val mediaType: String? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("video_url") val videoUrl: String? = null
) : Serializable {
    /** The image of an image item; null for a video. */
    val mediaData: Any?
        get() = if (mediaType == TYPE_VIDEO) videoUrl else image

    companion object {
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
    }
}
