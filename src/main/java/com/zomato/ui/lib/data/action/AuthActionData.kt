package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Payload of "auth": the action to run once the user is logged in.
 */
data class AuthActionData(
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
) : ActionData
