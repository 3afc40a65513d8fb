package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class FilterObject : Serializable {

    /**
     * State of a filter pill; modalKey names the filter sheet the pill opens.
     */
    data class FilterButtonState(
        @SerializedName("modal_key")
        @Expose
        val modalKey: String? = null,
        @SerializedName("is_toggle_button")
        @Expose
        val isToggleButton: Boolean? = null,
        @SerializedName("is_applied")
        @Expose
        var isApplied: Boolean? = null,
        @SerializedName("selected_click_action")
        @Expose
        val selectedClickAction: ActionItemData? = null,
        @SerializedName("unselected_click_action")
        @Expose
        val unselectedClickAction: ActionItemData? = null,
    ) : Serializable

    /** One choice of a filter; [key] names it to the server. */
    data class FilterItem(
        @SerializedName("key") @Expose val key: String? = null,
        @SerializedName("text") @Expose val textData: TextData? = null,
        @SerializedName("is_applied") @Expose var isApplied: Boolean = false,
        @SerializedName("active_color") @Expose val activeColorData: ColorData? = null,
    ) : Serializable

    /** A filter with its choices, e.g. the steps of a range bar. */
    data class FilterContainer(
        @SerializedName("text") @Expose val textData: TextData? = null,
        @SerializedName("items") @Expose val filterItemList: List<FilterItem>? = null,
        @SerializedName("action_button") @Expose val actionButton: ButtonData? = null,
        /** The labels under the first and the last step. */
        @SerializedName("top_label") @Expose val topLabel: String? = null,
        @SerializedName("bottom_label") @Expose val bottomLabel: String? = null,
    ) : Serializable
}
