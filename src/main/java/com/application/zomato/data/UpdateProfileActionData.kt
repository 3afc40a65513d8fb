package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Action that sets a new profile image wherever the profile is shown.
 */
data class UpdateProfileActionData(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null
) : Serializable
