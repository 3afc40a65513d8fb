package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** An image (or its video) with a title; the image's size in px when the data gives one. */
class V3ImageTextSnippetDataType74(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("image_height") val imageHeight: Int? = null,
    @Expose @SerializedName("image_width") val imageWidth: Int? = null
) : Serializable
