package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A free item an offer lets the user add to the cart.
 */
data class FreebieItem(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String = ""
) : Serializable
