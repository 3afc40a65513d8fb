package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * An icon-font button with a count badge.
 */
data class ZButtonFontWithBadgeCountData(
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("badge_count") val badgeCount: Int? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
