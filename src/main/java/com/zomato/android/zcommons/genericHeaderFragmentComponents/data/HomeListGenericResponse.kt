/*
 * Gson-mapped data for a home-list page: a page config holding a title and a background colour,
 * plus the bottom button. Every field is optional and defaults to null.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A generic home-list page: how the page looks and the button pinned below its list.
 */
data class HomeListGenericResponse(
    @Expose @SerializedName("page_config") val pageConfig: PageConfig? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : Serializable {

    /**
     * Nested in the response and Serializable like it; either field left out of the JSON stays
     * null.
     */
    data class PageConfig(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable
}
