package com.zomato.restaurantkit.newRestaurant.v14respage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A section of the restaurant page.
 */
data class ResPageSectionData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
) : Serializable
