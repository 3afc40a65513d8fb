package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Refreshes the search results shown in the container [id] with [searchRefreshData].
 */
data class SearchRefreshContainerData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("search_refresh_data") val searchRefreshData: SearchRefreshData? = null,
) : ActionData
