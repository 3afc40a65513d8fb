package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * An action that opens [url], a deeplink of the quick-delivery screens or a web page.
 */
data class CalvizoDeeplinkActionData(
    @Expose @SerializedName("url") val url: String? = null,
) : ActionData
