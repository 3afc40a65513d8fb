package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Asks the reward page to load again with [postBody].
 */
data class RefreshRewardPageData(
    @Expose @SerializedName("post_body") val postBody: String? = null
) : ActionData
