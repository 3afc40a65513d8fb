package com.library.zomato.ordering.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tooltip over the menu fab: its text and how long it stays, in milliseconds.
 */
data class ToolTipConfigData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    /** Days before the tooltip shows again. */
    @Expose @SerializedName("ttl_in_days") val tooltipTtlInDays: Long? = null
) : Serializable
