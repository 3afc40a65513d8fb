package com.library.zomato.ordering.data.groupOrder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * A toast about the group order at restaurant [resId].
 */
data class GroupOrderToastActionData(
    @Expose @SerializedName("res_id") val resId: Int? = null,
    @Expose @SerializedName("message") val message: String? = null,
) : ActionData
