package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * An action that changes the quick-delivery cart: [payload] names the product to add.
 */
data class CalvizoModifyCartActionData(
    @Expose @SerializedName("payload") val payload: Payload? = null,
) : ActionData {

    data class Payload(
        @Expose @SerializedName("add_item") val add_item: Product? = null,
    ) : Serializable

    /**
     * The product, and the quantity it should have in the cart afterwards.
     */
    data class Product(
        @Expose @SerializedName("product_id") val productId: Int? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("price") val price: Double? = null,
        @Expose @SerializedName("quantity") val quantity: Int? = null,
    ) : Serializable
}
