package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of "add_address". The opener stamps the form source and the request code before the
 * action is handed on.
 */
data class AddAddressActionData(
    @Expose @SerializedName("source") var source: String? = null,
    @Expose @SerializedName("activity_request_code") var activityRequestCode: Int? = null,
) : ActionData
