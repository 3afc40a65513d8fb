package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A restaurant as lists show it: its id, name, cuisine, locality and rating.
 */
data class RestaurantCompact(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("cuisine") val cuisine: String? = null,
    @SerializedName("locality") val locality: String? = null,
    @SerializedName("rating") val rating: Double? = null,
) : Serializable {

    /** The restaurant with only what a page needs to open it: its id and name. */
    val strippedDownRestaurantObject: RestaurantCompact
        get() = RestaurantCompact(id, name)
}
