package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the live order service events table: an event of an order being tracked live.
 */
data class LiveOrderTracking(
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("event_name") val eventName: String? = null,
    @Expose @SerializedName("order_status") val orderStatus: String? = null,
    @Expose @SerializedName("service") val service: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
) : Serializable
