package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class ImageData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("aspect_ratio") val aspectRatio: Float? = null,
    @Expose @SerializedName("type") val type: ImageType? = null,
    @Expose @SerializedName("animation") val animationData: AnimationData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
