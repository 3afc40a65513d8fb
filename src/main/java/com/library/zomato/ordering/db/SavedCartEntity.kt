package com.library.zomato.ordering.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SavedCartEntity(
    @Expose @SerializedName("cart_id") val cartId: String? = null,
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("res_id") val resId: Int? = null
) : Serializable
