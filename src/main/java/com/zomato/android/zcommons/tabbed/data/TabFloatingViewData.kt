package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabFloatingViewData(
    @Expose @SerializedName("floating_view_data") val floatingViewData: Any? = null,
    @Expose @SerializedName("config") val config: TabFloatingViewConfig? = null,
) : Serializable

/**
 * How the floating view behaves: [visibilityDuration] is in seconds, [position] is a
 * [Position.type].
 */
data class TabFloatingViewConfig(
    @Expose @SerializedName("should_allow_swipe_to_dismiss") val shouldAllowSwipeToDismiss: Boolean? = null,
    @Expose @SerializedName("visibility_duration") val visibilityDuration: Long? = null,
    @Expose @SerializedName("position") val position: String? = null,
) : Serializable
