package com.zomato.android.zcommons.search.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The gold toggle floating on the home tabs: its two hints (for off and on), whether it is on, the
 * action run when it is switched, the sub tab page types it shows on and its colours.
 */
data class ToggleData(
    @Expose @SerializedName("primary_hint") val primaryHint: TextData? = null,
    @Expose @SerializedName("secondary_hint") val secondaryHint: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("sub_tab_visibility_list") val subTabVisibilityList: List<String>? = null,
    @Expose @SerializedName("ui_config") val uiConfig: ToggleUIConfig? = null,
) : Serializable
