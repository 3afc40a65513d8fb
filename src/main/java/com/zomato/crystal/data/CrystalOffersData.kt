/*
 * Gson model of the offers block on the tracking map: a timeline of snippet lists, the offer pill
 * button, the marker the offers sit at, the offer snippets and a config. Every field defaults to
 * null when its key is missing.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MarkerData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.io.Serializable

/**
 * The offers shown over the tracking map around [markerData], with the pill that names them.
 */
class CrystalOffersData(
    @Expose @SerializedName("timeline_data_v2") val timelineDataV2: TimelineDataV2? = null,
    @Expose @SerializedName("offer_pill_button") val offerPillButton: ButtonData? = null,
    @Expose @SerializedName("marker_data") val markerData: MarkerData? = null,
    @Expose @SerializedName("offers") val offers: List<OfferItem>? = null,
    @Expose @SerializedName("config") val config: Config? = null
) : Serializable {
    /**
     * Timeline entries keep the server's order, and each one wraps a snippet list.
     */
    class TimelineDataV2(@Expose @SerializedName("order_status_timeline_data") val orderStatusTimelineData: List<TimelineItem>? = null) : Serializable

    class TimelineItem(@Expose @SerializedName("snippet_data") val snippetData: SnippetItemListResponse? = null) : Serializable

    /**
     * Each offer wraps one offer snippet.
     */
    class OfferItem(@Expose @SerializedName("snippet_data") val snippetData: CrystalOfferSnippetData? = null) : Serializable

    /**
     * shimmerMaxCount is null when the server leaves the key out.
     */
    class Config(@Expose @SerializedName("shimmer_max_count") val shimmerMaxCount: Int? = null) : Serializable
}
