package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A star rating: its value out of 5, the tag text beside the stars, a subtitle (underlined on
 * request), the size preset and the colours.
 */
open class RatingData(
    @Expose @SerializedName("value") var value: Double? = null,
    @Expose @SerializedName("tag_text") var tagText: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("should_underline") var shouldUnderline: Boolean? = null,
    @Expose @SerializedName("tag_size") var tagSize: String? = null,
    @Expose @SerializedName("tag_color") var tagColorData: ColorData? = null,
    @Expose @SerializedName("star_color") var starColor: ColorData? = null,
    @Expose @SerializedName("default_color") var defaultColor: ColorData? = null,
    @Expose @SerializedName("star_unfilled_color") var starUnfilledColor: ColorData? = null,
) : Serializable

/**
 * A dish rating: a [RatingData] with a star border and the colours of its two rounded containers.
 */
class BarRatingData(
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("container_border_color") var containerBorderColor: ColorData? = null,
    @Expose @SerializedName("container_bg_color") var containerBackgroundColor: ColorData? = null,
    @Expose @SerializedName("outer_container_border_color") var outerContainerBorderColor: ColorData? = null,
    @Expose @SerializedName("outer_container_bg_color") var outerContainerBackgroundColor: ColorData? = null,
) : RatingData()
