package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A restaurant's menu from the API: its categories, the dishes it recommends, the currency of its prices
 * and the hint shown at its veg filter, its page colour; [status] "success" or else a failure with its [message].
 */
data class ZMenu(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("restaurant") val restaurant: Restaurant? = null,
    @Expose @SerializedName("currency") val currency: String? = null,
    @Expose @SerializedName("categories") val categories: ArrayList<ZMenuCategory>? = null,
    @Expose @SerializedName("recommended_item_ids") val recommendedItemIds: List<String>? = null,
    @Expose @SerializedName("recommended_bg_color") val recommendedBgColor: ColorData? = null,
    @Expose @SerializedName("filter_tooltip") val filterTooltip: String? = null,
    @Expose @SerializedName("tabs") val tabs: List<ZMenuTab>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("fab_button") val fabButton: MenuFabButtonData? = null,
    /** Notices that block ordering from the menu (closed, out of zone). */
    @Expose @SerializedName("blocker_items") val blockerItems: List<ActionItemData>? = null,
) : Serializable {
    val isSuccess: Boolean get() = status == "success"
}
