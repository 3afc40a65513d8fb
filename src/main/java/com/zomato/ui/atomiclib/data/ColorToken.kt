/*
 * Maps the design-system colour names found in JSON to colour resources. Gson picks the constant
 * by its @SerializedName string, so a name that is not listed here parses to null.
 */
package com.zomato.ui.atomiclib.data

import androidx.annotation.ColorRes
import com.application.zomato.R
import com.google.gson.annotations.SerializedName

/**
 * Semantic colours of the design system; each resolves to a colour resource.
 */
enum class ColorToken(@ColorRes val colorRes: Int) {
    /**
     * The JSON string must match exactly: "color_background_primary" gives
     * COLOR_BACKGROUND_PRIMARY and its atomic_color_background_primary resource.
     */
    @SerializedName("color_background_primary")
    COLOR_BACKGROUND_PRIMARY(R.color.atomic_color_background_primary),

    @SerializedName("color_background_secondary")
    COLOR_BACKGROUND_SECONDARY(R.color.atomic_color_background_secondary),

    @SerializedName("color_border_moderate")
    COLOR_BORDER_MODERATE(R.color.atomic_color_border_moderate),

    @SerializedName("color_icon_default")
    COLOR_ICON_DEFAULT(R.color.atomic_color_icon_default),

    @SerializedName("color_icon_tertiary")
    COLOR_ICON_TERTIARY(R.color.atomic_color_icon_tertiary),

    @SerializedName("color_dish_rating_icon")
    COLOR_DISH_RATING_ICON(R.color.atomic_color_dish_rating_icon),

    @SerializedName("color_dish_rating_background")
    COLOR_DISH_RATING_BACKGROUND(R.color.atomic_color_dish_rating_background),

    @SerializedName("color_dish_rating_border")
    COLOR_DISH_RATING_BORDER(R.color.atomic_color_dish_rating_border),

    @SerializedName("color_crystal_polyline_aerial_curved")
    COLOR_CRYSTAL_POLYLINE_AERIAL_CURVED(R.color.atomic_color_crystal_polyline_aerial_curved),

    @SerializedName("color_surface_brand")
    COLOR_SURFACE_BRAND(R.color.atomic_color_surface_brand),

    /**
     * Renaming a constant leaves parsing unchanged, because the serialized name is fixed. Changing
     * the string breaks every payload that still sends the old one.
     */
    @SerializedName("color_surface_primary")
    COLOR_SURFACE_PRIMARY(R.color.atomic_color_surface_primary)
}
