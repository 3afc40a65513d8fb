package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the taxes-and-charges popup of an order.
 */
data class PopUpItem(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("value") val value: String? = null
) : Serializable
