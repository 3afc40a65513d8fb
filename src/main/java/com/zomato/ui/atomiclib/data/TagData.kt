/*
 * A Gson model of a tag: its text, click action, solid colour and gradient, plus BaseTrackingData
 * fields. ZTag hides itself when tagText carries no text.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The gradient gives no drawable when fewer than two of its colours resolve.
 */
data class TagData(
    @Expose @SerializedName("tag_text") val tagText: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag_color") val tagColorData: ColorData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null
) : BaseTrackingData(), Serializable
