package com.zomato.ui.lib.data.map

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

enum class MarkerType {
    @SerializedName("delivery_boy")
    DELIVERY_BOY,

    @SerializedName("restaurant")
    RESTAURANT,

    @SerializedName("user")
    USER,
}

/**
 * A map marker: where it is, what it stands for, its icon, and whether the camera leaves it out
 * when fitting the markers.
 */
data class MarkerData(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("type") val type: MarkerType? = null,
    @SerializedName("icon") val icon: ImageData? = null,
    @SerializedName("should_exclude_in_zoom") val shouldExcludeInZoom: Boolean = false,
) : Serializable

data class Coordinates(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
) : Serializable

/**
 * The two ends of a path drawn through the air between two markers.
 */
data class AerialPathData(
    @SerializedName("source") val source: Coordinates? = null,
    @SerializedName("destination") val destination: Coordinates? = null,
) : Serializable
