package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the app order transaction metrics table: a step of an order's payment and how long it took.
 */
data class AppOrderTransactionMetrics(
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("event_name") val eventName: String? = null,
    @Expose @SerializedName("duration_ms") val durationMs: Long? = null,
) : Serializable
