package com.library.zomato.ordering.foodRescue.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A food rescue message received over MQTT.
 */
data class FoodRescueMqttResponse(
    @Expose @SerializedName("event_type") val eventType: String? = null,
    @Expose @SerializedName("success_action") val successAction: List<ActionItemData>? = null
) : Serializable
