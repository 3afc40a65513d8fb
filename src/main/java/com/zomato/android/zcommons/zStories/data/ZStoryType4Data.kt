package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A story of type 4: its share icon on the right, the bottom button and its tracking.
 */
class ZStoryType4Data(
    @Expose @SerializedName("right_icons") val rightIconsContainer: RightIconsContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ButtonData? = null,
    @Expose @SerializedName("tracking_data") val trackingDataList: List<BaseTrackingData>? = null
) : Serializable {

    class RightIconsContainer(@Expose @SerializedName("share_icon") val shareIcon: IconData? = null) : Serializable
}
