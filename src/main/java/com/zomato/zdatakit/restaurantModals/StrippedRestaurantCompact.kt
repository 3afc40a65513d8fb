package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The few fields of a restaurant that rows and ratings need.
 */
open class StrippedRestaurantCompact(
    @SerializedName("id")
    var resId: Int = 0,
    @SerializedName("name")
    var name: String? = null
) : Serializable
