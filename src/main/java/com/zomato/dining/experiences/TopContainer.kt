/*
 * Gson model for the top of an experience page: an info container whose click action may be
 * absent.
 */
package com.zomato.dining.experiences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Kotlin callers that leave it out get an empty InfoContainer instead of null.
 */
class TopContainer(@Expose @SerializedName("info_container") val infoContainer: InfoContainer = InfoContainer()) : Serializable {

    class InfoContainer(@Expose @SerializedName("click_action") val clickAction: ActionItemData? = null) : Serializable
}
