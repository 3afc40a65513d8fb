package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A row of the AR menu table: an event of the menu's AR view and the restaurant it was on. */
data class MenuARMetrics(
    @Expose @SerializedName("event_name") val eventName: EventName? = null,
    @Expose @SerializedName("res_id") val resId: Int? = null,
    @Expose @SerializedName("item_id") val itemId: String? = null,
    @Expose @SerializedName("item_name") val itemName: String? = null,
    @Expose @SerializedName("category_name") val categoryName: String? = null,
) : Serializable {
    enum class EventName { EVENT_DEEPLINK_OPEN, EVENT_ITEM_TAP }
}
