package com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A delivery backdrop: a background image with an image at its centre.
 */
data class DeliveryBgSnippetData(
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("center_image") val centerImage: ImageData? = null,
) : Serializable
