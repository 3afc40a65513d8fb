package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the search page shows before anything is typed: recent and popular searches. */
data class SearchBlankStateAPIResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("suggestions") val suggestions: List<String>? = null
) : Serializable
