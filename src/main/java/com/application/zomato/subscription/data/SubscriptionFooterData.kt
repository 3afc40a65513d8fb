package com.application.zomato.subscription.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The footer of the subscription page: up to two buttons over an optional background image.
 */
data class SubscriptionFooterData(
    @Expose @SerializedName("bg_media") val bgMedia: ImageData? = null,
    @Expose @SerializedName("bottom_button") val bottomButtonData: ButtonData? = null,
    @Expose @SerializedName("bottom_button2") val bottomButton2Data: ButtonData? = null,
) : Serializable
