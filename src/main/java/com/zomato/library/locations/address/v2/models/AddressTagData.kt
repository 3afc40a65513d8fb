package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * An address tag (home, work ...) with the colours it takes when selected and when not.
 */
data class AddressTagData(
    @Expose @SerializedName("address_tag") val addressTag: AddressTag? = null
) : Serializable {

    data class AddressTag(
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("selected_color_config") val selectedTagColorConfig: TagColorConfig? = null,
        @Expose @SerializedName("unselected_color_config") val unSelectedTagColorConfig: TagColorConfig? = null,
        @Expose @SerializedName("is_default") val isDefault: Boolean? = null
    ) : Serializable {
        /** Whether this is one of the fixed tags (home, work). */
        fun getDefault(): Boolean = isDefault == true
    }

    data class TagColorConfig(
        @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
        @Expose @SerializedName("text_color") val textColorData: ColorData? = null,
        @Expose @SerializedName("stroke_color") val strokeColorData: ColorData? = null
    ) : Serializable
}
