package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * A video snippet with its title and description, e.g. an episode.
 */
data class ImageTextSnippetDataType20(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("video") val video: NetworkVideoData? = null
) : Serializable
