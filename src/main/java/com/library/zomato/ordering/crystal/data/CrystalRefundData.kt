package com.library.zomato.ordering.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The refund of a cancelled order as the tracking page shows it.
 */
data class CrystalRefundData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
) : Serializable
