package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extra data of a tab or sub-tab; [trackId] identifies it in deeplinks and tracking.
 */
data class TabExtraData(
    @Expose @SerializedName("track_id") val trackId: String? = null,
) : Serializable
