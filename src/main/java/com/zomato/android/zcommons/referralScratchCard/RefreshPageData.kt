package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Asks the screens showing [page] (e.g. "search") to load it again.
 */
data class RefreshPageData(
    @Expose @SerializedName("page") val page: String? = null,
) : ActionData
