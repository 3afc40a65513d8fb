package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A page of search results: the sections in the order they are shown, the results (in any order),
 * the filters with the ones applied, and the gold toggle.
 */
class SearchResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("search_id") val searchId: String? = null,
    @Expose @SerializedName("sections") val sections: List<SectionsData>? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("filter_info") val filterInfo: FilterObject.FilterContainer? = null,
    @Expose @SerializedName("gold_toggle") val goldToggle: ToggleData? = null,
    @Expose @SerializedName("header") val header: AutoSuggestionStateProviderData? = null,
    @Expose @SerializedName("piggyback_data") val piggybackData: String? = null
) : Serializable
