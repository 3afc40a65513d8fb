package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/**
 * Shape an image is shown in.
 */
enum class ImageType {
    @SerializedName("rectangle")
    RECTANGLE,

    @SerializedName("rounded")
    ROUNDED
}
