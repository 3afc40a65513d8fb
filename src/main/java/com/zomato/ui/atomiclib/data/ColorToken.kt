package com.zomato.ui.atomiclib.data

import androidx.annotation.ColorRes
import com.application.zomato.R
import com.google.gson.annotations.SerializedName

/**
 * Semantic colours of the design system; each resolves to a colour resource.
 */
enum class ColorToken(@ColorRes val colorRes: Int) {
    @SerializedName("color_background_primary")
    COLOR_BACKGROUND_PRIMARY(R.color.atomic_color_background_primary),

    @SerializedName("color_background_secondary")
    COLOR_BACKGROUND_SECONDARY(R.color.atomic_color_background_secondary),

    @SerializedName("color_border_moderate")
    COLOR_BORDER_MODERATE(R.color.atomic_color_border_moderate),

    @SerializedName("color_icon_tertiary")
    COLOR_ICON_TERTIARY(R.color.atomic_color_icon_tertiary)
}
