package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's calculation of a cart: its lines, the bill (in rupees) and the restaurant's minimum
 * order. [status] is "success", or "failed" with a [message].
 */
data class CalculateCart(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("res_id") val resId: Int? = null,
    @Expose @SerializedName("res_name") val resName: String? = null,
    @Expose @SerializedName("items") val items: List<Line>? = null,
    @Expose @SerializedName("item_count") val itemCount: Int = 0,
    @Expose @SerializedName("subtotal") val subtotal: Int = 0,
    @Expose @SerializedName("taxes") val taxes: Int = 0,
    @Expose @SerializedName("delivery_fee") val deliveryFee: Int = 0,
    @Expose @SerializedName("total") val total: Int = 0,
    @Expose @SerializedName("is_empty") val isEmpty: Boolean = false,
    @Expose @SerializedName("min_order") val minOrder: Int = 0,
) : Serializable {

    data class Line(
        @Expose @SerializedName("item_id") val itemId: String? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("quantity") val quantity: Int = 0,
        @Expose @SerializedName("unit_price") val unitPrice: Int = 0,
        @Expose @SerializedName("total") val total: Int = 0,
        @Expose @SerializedName("instruction") val instruction: String? = null,
    ) : Serializable

    val isSuccess: Boolean get() = status == "success"
}
