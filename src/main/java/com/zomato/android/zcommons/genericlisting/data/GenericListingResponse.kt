package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * One page of a server-driven listing: its snippets in display order.
 */
data class GenericListingResponse(
    @Expose @SerializedName("results") val results: List<SnippetResponseData?>? = null
) : Serializable
