package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A tooltip with the id that keeps it from showing twice.
 */
data class ZTooltipDataContainer(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("tooltip") val tooltip: TooltipActionData? = null
) : Serializable
