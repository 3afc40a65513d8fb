package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The place (locality, building, landmark) a location was resolved to.
 */
data class Place(
    @Expose @SerializedName("place_id") val placeId: String? = null,
    @Expose @SerializedName("place_name") val placeName: String? = null,
    @Expose @SerializedName("place_type") val placeType: String? = null,
) : Serializable
