package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data of an "open_search" action: the text to search for.
 */
data class OpenSearchClickActionData(@Expose @SerializedName("query") val query: String? = null) : Serializable
