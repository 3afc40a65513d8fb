package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Reloads the game pages of [pageType], sending [postBody].
 */
data class TriviaRefreshPagesModel(
    @Expose @SerializedName("page_type") val pageType: String? = null,
    @Expose @SerializedName("post_body") val postBody: String? = null
) : ActionData
