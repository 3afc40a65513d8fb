package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the rider ping table: a rider location update received for an order.
 */
data class RiderPingTracking(
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("rider_id") val riderId: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("ping_time") val pingTime: Long? = null,
    @Expose @SerializedName("source") val source: String? = null,
) : Serializable
