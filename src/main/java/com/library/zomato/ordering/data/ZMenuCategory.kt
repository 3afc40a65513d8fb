package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A section of a menu (e.g. "Starters") with its dishes.
 */
data class ZMenuCategory(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("items") val items: ArrayList<ZMenuItem>? = null,
) : Serializable
