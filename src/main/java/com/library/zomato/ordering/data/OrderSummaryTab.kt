/*
 * Models an order summary as Gson reads it: a restaurant known only by id, and an order holding
 * its bill lines and two lists of popup rows.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A past order as the order summary page shows it.
 */
data class OrderSummaryTab(
    @Expose @SerializedName("restaurant") val restaurant: Restaurant? = null,
    @Expose @SerializedName("order") val order: Order = Order()
) : Serializable {

    data class Restaurant(
        @Expose @SerializedName("id") val id: Int = 0
    ) : Serializable

    /**
     * When built without arguments, items is an empty list while both popup lists stay null.
     */
    data class Order(
        @Expose @SerializedName("items") val allOrderItem: List<OrderItem> = emptyList(),
        @Expose @SerializedName("popup_items") val popUpItems: List<PopUpItem>? = null,
        @Expose @SerializedName("cancellation_popup_items") val cancellationPopUpItems: List<PopUpItem>? = null
    ) : Serializable
}
