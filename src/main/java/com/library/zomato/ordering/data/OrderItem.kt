package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A line of an order's bill ("grand_total", "tax", a dish, ...) with its display cost.
 */
data class OrderItem(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("display_cost") val display_cost: String? = null
) : Serializable
