package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A floating pill as the server sends it.
 */
class FloatingPillWidget(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("expanded_config") @Expose val expandedConfig: PillConfig? = null,
    @SerializedName("collapsed_config") @Expose val collapsedConfig: PillConfig? = null
) : BaseTrackingData() {

    /** The pill's colours in one of its states. */
    class PillConfig(
        @SerializedName("bg_color1") @Expose val bgColor1: ColorData? = null,
        @SerializedName("icon_color") @Expose val iconColor: ColorData? = null
    ) : java.io.Serializable
}
