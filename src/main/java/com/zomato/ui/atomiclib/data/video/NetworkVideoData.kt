package com.zomato.ui.atomiclib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A video to stream: its address, its shape and how it plays full screen.
 */
data class NetworkVideoData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("aspect_ratio") val aspectRatio: Float? = null,
    @Expose @SerializedName("full_screen_config") val fullScreenVideoConfig: FullScreenVideoConfig? = null
) : Serializable {
    @Expose @SerializedName("snippet_config") var snippetVideoConfig: SnippetVideoConfig? = null
}

/** How a video plays inside a snippet; [hasAudio] is 1 when the video carries sound. */
data class SnippetVideoConfig(
    @Expose @SerializedName("has_audio") val hasAudio: Int? = null
) : Serializable

data class FullScreenVideoConfig(
    /** 1 plays the video as soon as it is shown. */
    @Expose @SerializedName("autoplay") var autoplay: Int? = null
) : Serializable
