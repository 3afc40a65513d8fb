/*
 * Holds a cart header's server-sent description as Gson-bound, Serializable data: the
 * @SerializedName keys map JSON fields onto private constructor properties, and each class exposes
 * them only through getters. HeaderData nests DynamicHeaderData, which nests HeaderBorderData, and
 * it may nest another HeaderData as its navigation header. Every field is nullable and defaults to
 * null, so a missing key leaves its getter returning null.
 */
package com.zomato.cartkit.basecart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A cart page's header: the toolbar's title, button and icons, an optional header that grows above the
 * toolbar, and the background; a navigation header, when given, is what the toolbar shows.
 */
class HeaderData(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("button") private val button: ButtonData? = null,
    @Expose @SerializedName("bottom_suffix_icon") private val bottomSuffixIcon: IconData? = null,
    @Expose @SerializedName("right_icons") private val rightIcons: List<IconData?>? = null,
    @Expose @SerializedName("dynamic_header") private val dynamicHeader: DynamicHeaderData? = null,
    @Expose @SerializedName("gradient") private val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("navigation_header") private val navigationHeaderData: HeaderData? = null,
) : Serializable {
    fun getTitleData() = title
    fun getButton() = button
    fun getBottomBottomSuffixIcon() = bottomSuffixIcon
    /**
     * The list and each icon in it may be null, so callers must skip null entries as well as a
     * null list.
     */
    fun getRightIcons() = rightIcons
    fun getDynamicHeader() = dynamicHeader
    fun getGradientColorData() = gradientColorData
    /**
     * Returns a HeaderData of the same shape, so a navigation header can itself carry one; nothing
     * here limits how deep that nesting goes.
     */
    fun getNavigationHeaderData() = navigationHeaderData
}

/**
 * The header that grows above the toolbar: a title, a subtitle and an optional border, each null
 * when the JSON leaves it out.
 */
class DynamicHeaderData(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("border") private val border: HeaderBorderData? = null,
) : Serializable {
    fun getTitleData() = title
    fun getSubtitleData() = subtitle
    fun getBorder() = border
}

/** A border of [radius] dp in the first of [colors]. */
class HeaderBorderData(
    @Expose @SerializedName("radius") private val radius: Float? = null,
    @Expose @SerializedName("colors") private val colors: List<ColorData>? = null,
) : Serializable {
    fun getRadius() = radius
    fun getColors() = colors
}
