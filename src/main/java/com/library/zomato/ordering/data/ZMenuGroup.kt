package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A dish's customisation group: its options ([items]) and how many of them are to be chosen.
 */
data class ZMenuGroup(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("min") val min: Int = 0,
    @Expose @SerializedName("max") val max: Int = 1,
    @Expose @SerializedName("items") val items: ArrayList<ZMenuItem>? = null,
    @Expose @SerializedName("combo_selection_details") val comboSelectionDetails: ComboSelectionDetails = ComboSelectionDetails(),
) : Serializable {

    /** How a combo's group is titled on its tab: before, while and after its item is chosen. */
    class ComboSelectionDetails(@Expose @SerializedName("title") val title: Title = Title()) : Serializable

    class Title(
        @Expose @SerializedName("default") private val default: String? = null,
        @Expose @SerializedName("active") private val active: String? = null,
        @Expose @SerializedName("selected") private val selected: String? = null,
        @Expose @SerializedName("subtitle") private val subtitle: String? = null,
    ) : Serializable {
        fun getDefaultTitle() = default
        fun getActiveTitle() = active ?: default
        fun getSelectedTitle() = selected ?: default
        fun getSubtitle() = subtitle
    }
}
