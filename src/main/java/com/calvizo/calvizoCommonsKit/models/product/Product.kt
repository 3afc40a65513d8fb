package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A quick-delivery product as the cart holds it: [price] is per unit, [group_id] the product id.
 */
data class Product(
    @Expose @SerializedName("tags") val tags: List<String>? = null,
    @Expose @SerializedName("image_url") val image_url: String? = null,
    @Expose @SerializedName("price") val price: Int = 0,
    @Expose @SerializedName("unit_price") val unit_price: Double = 0.0,
    @Expose @SerializedName("group_id") val group_id: Int = 0,
    @Expose @SerializedName("variant_string") val variant_string: String? = null,
    @Expose @SerializedName("deal_price") val deal_price: Int = 0,
) : Serializable
