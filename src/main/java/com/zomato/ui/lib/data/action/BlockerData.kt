package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.TooltipData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

enum class BlockerType {
    @SerializedName("alert") ALERT,
    @SerializedName("app_rating") APP_RATING,
    @SerializedName("click_action") CLICK_ACTION,
    @SerializedName("tooltip") TOOLTIP,
    @SerializedName("notification_permission") NOTIFICATION_PERMISSION,
}

/**
 * Something a page puts in front of the user before they go on: of [type], with the part that type uses.
 */
data class BlockerData(
    @Expose @SerializedName("type") val type: BlockerType? = null,
    @Expose @SerializedName("alert") val alert: AlertData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tooltip") val tooltip: TooltipData? = null
) : Serializable
