package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * An icon with an optional highlight dot; [HighlightConfigData.shouldHide] keeps the dot hidden
 * once the icon was tapped.
 */
data class IconDataWithHighlight(
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("highlight_config") val highlightConfigData: HighlightConfigData? = null,
) : Serializable {

    data class HighlightConfigData(
        @Expose @SerializedName("should_hide") var shouldHide: Boolean? = null,
    ) : Serializable
}
