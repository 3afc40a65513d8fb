/*
 * A Gson model of a search bar: placeholder text, trailing icon, right container, click action,
 * animation and a list of tracking data, all nullable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The JSON keys differ from the property names: "right_container" fills rightContainerData and
 * "tracking_data" fills trackingDataList.
 */
data class SearchBarData(
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("trailing_icon") val trailingIconData: IconData? = null,
    @Expose @SerializedName("right_container") val rightContainerData: SearchBarRightContainerData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("tracking_data") val trackingDataList: List<BaseTrackingData>? = null,
    @Expose @SerializedName("animation") val animationData: AnimationData? = null
) : Serializable
