package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/** The delivery location shown in a home tab's header. */
data class LocationHeaderData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("should_hide_bottom_dash_line") val shouldHideBottomDashLine: Boolean? = null,
    @Expose @SerializedName("tag") val locationTag: TagData? = null,
    @Expose @SerializedName("tag_fade_out_time") val tagFadeOutTime: Int? = null,
    @Expose @SerializedName("accessibility_data") val contentDescription: AccessibilityVoiceOverData? = null,
) : Serializable
