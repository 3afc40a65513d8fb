package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.InstructionData
import java.io.Serializable
import java.util.UUID

/**
 * A line of an order's bill ("grand_total", "tax", a dish, ...) with its display cost. A dish in a
 * cart also has its menu [item_id], a [uuid] of its own, the [quantity] and the user's [instruction].
 */
data class OrderItem(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("display_cost") val display_cost: String? = null,
    @Expose @SerializedName("item_id") val item_id: String? = null,
    @Expose @SerializedName("quantity") var quantity: Int = 0,
    @Expose @SerializedName("uuid") val uuid: String = UUID.randomUUID().toString(),
    @Expose @SerializedName("cooking_instructions") val cookingInstructionsData: List<InstructionData>? = null
) : Serializable {
    @Expose @SerializedName("name") var name: String? = null
    @Expose @SerializedName("instruction") var instruction: String? = null
}
