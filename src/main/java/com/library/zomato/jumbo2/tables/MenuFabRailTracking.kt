package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the menu fab rail table: an event of the rail that the menu's floating button opens.
 */
data class MenuFabRailTracking(
    @Expose @SerializedName("res_id") val resId: Int? = null,
    @Expose @SerializedName("event_name") val eventName: String? = null,
) : Serializable
