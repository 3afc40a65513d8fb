package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Reloads the restaurant page of [resId].
 */
class RefreshResPageV2ActionData(
    @Expose @SerializedName("res_id") val resId: String? = null
) : ActionData
