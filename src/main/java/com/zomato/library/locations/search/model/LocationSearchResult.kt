package com.zomato.library.locations.search.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.TopSearchSnippetData

/**
 * The answer of location search: the snippets on top, the user's saved addresses and the places
 * that match the query.
 */
data class LocationSearchResult(
    @Expose @SerializedName("top_snippets") val topSnippets: List<TopSearchSnippetData>? = null,
    @Expose @SerializedName("saved_addresses") val savedAddresses: List<LocationItemData>? = null,
    @Expose @SerializedName("results") val results: List<LocationItemData>? = null,
) {
    /** How many places matched the query. */
    val resultCount: Int get() = results?.size ?: 0
}
