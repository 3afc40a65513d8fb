package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of an alert dialog action.
 */
data class AlertActionData(
    @Expose @SerializedName("negative_action") val negativedialogActionItem: DialogActionItem? = null,
) : ActionData
