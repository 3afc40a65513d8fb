package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the menu tracking table: an interaction with an entity of a restaurant's menu.
 */
data class MenuTracking(
    @Expose @SerializedName("res_id") val resId: String? = null,
    @Expose @SerializedName("entity_type") val entityType: String? = null,
    @Expose @SerializedName("entity_id") val entityId: String? = null,
    @Expose @SerializedName("action") val action: String? = null,
    @Expose @SerializedName("source") val source: String? = null,
) : Serializable
