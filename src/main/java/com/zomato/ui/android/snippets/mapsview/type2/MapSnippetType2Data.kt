package com.zomato.ui.android.snippets.mapsview.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.map.MarkerData
import java.io.Serializable

data class MapConfig(
    /** Width over height of the map; 2.2 when none is given. */
    @SerializedName("max_aspect_ratio") val maxAspectRatio: Double? = null,
    @SerializedName("zoom_level") val zoomLevel: Float? = null,
) : Serializable

data class MapData(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("config") val mapConfig: MapConfig? = null,
    @SerializedName("markers") val markers: List<MarkerData>? = null,
) : Serializable

/**
 * Map snippet type 2: a map centred on a point, with markers and the aerial path between the
 * first two.
 */
data class MapSnippetType2Data(
    @SerializedName("map_data") val mapData: MapData? = null,
) : Serializable

/**
 * What the host of a map snippet hears from it.
 */
interface MapInteraction
