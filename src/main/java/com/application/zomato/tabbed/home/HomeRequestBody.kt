package com.application.zomato.tabbed.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng

/**
 * What the home request sends: the location the page is for, where it was opened from, and the
 * query params a deeplink handed in.
 */
data class HomeRequestBody(
    @SerializedName("location")
    @Expose
    val location: ZomatoLocation? = null,
    @SerializedName("page_source")
    @Expose
    val pageSource: String? = null,
    @SerializedName("force_refresh")
    @Expose
    val forceRefresh: Boolean = false,
    @SerializedName("query_params")
    @Expose
    val queryParams: Map<String, String>? = null,
    @SerializedName("geo_lat_lng")
    @Expose
    val geoLatLng: ZLatLng? = null,
)
