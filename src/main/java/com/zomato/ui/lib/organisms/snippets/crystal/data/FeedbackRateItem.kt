/*
 * Holds one rating value with the image shown for it, filled from JSON by Gson through the
 * serialized names.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class FeedbackRateItem(
    @Expose @SerializedName("rating") val rating: Int? = null,
    @Expose @SerializedName("image") val image: ImageData? = null
) : Serializable
