package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An address the user saved.
 */
data class UserAddress(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("display_title") val displayTitle: String? = null,
    @Expose @SerializedName("display_subtitle") val displaySubtitle: String? = null,
    @Expose @SerializedName("lat") val lat: Double? = null,
    @Expose @SerializedName("lon") val lon: Double? = null
) : Serializable
