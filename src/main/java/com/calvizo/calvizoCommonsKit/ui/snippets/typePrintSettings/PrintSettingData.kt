package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import com.google.gson.annotations.SerializedName

/**
 * The print settings snippet: one row per setting (colour, orientation, side), each with its
 * choices on the right.
 */
data class PrintSettingData(
    @SerializedName("settings") val settings: List<SettingData>? = null,
) {
    data class SettingData(
        /** "color", "orientation" or "side". */
        @SerializedName("type") val type: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("right_section") val rightSection: RightSectionData? = null,
    ) {
        data class RightSectionData(
            @SerializedName("choices") val choices: List<ChoiceData>? = null,
        ) {
            data class ChoiceData(
                @SerializedName("choice_type") val choiceType: String? = null,
                @SerializedName("title") val title: String? = null,
                @SerializedName("is_selected") val isSelected: Boolean = false,
            )
        }
    }

    companion object {
        const val TYPE_COLOR = "color"
        const val TYPE_ORIENTATION = "orientation"
        const val TYPE_SIDE = "side"
    }
}
