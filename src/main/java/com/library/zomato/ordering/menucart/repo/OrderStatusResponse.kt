package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An order's status; poll_interval (seconds) asks for another poll, its absence ends polling.
 */
data class OrderStatusResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("poll_interval") val pollInterval: Long? = null
) : Serializable
