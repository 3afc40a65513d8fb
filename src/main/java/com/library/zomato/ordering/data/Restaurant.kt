package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The restaurant a menu belongs to: its name and a line under it (cuisine and locality).
 */
data class Restaurant(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
) : Serializable
