package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of the table reservation booking page refresh action: the params to load it with and the items that
 * show loaders meanwhile.
 */
class RefreshTrBookingPageActionData(
    @Expose @SerializedName("post_params") val postParams: Map<String, String>? = null,
    @Expose @SerializedName("loader_indexes") val loaderIndexes: List<Int>? = null
) : ActionData
