package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the premium checkout table: a step of buying a membership plan.
 */
data class PremiumCheckoutTracking(
    @Expose @SerializedName("event_name") val eventName: String? = null,
    @Expose @SerializedName("plan_id") val planId: String? = null,
    @Expose @SerializedName("source") val source: String? = null,
    @Expose @SerializedName("payment_status") val paymentStatus: String? = null,
    @Expose @SerializedName("amount") val amount: Double? = null,
) : Serializable
