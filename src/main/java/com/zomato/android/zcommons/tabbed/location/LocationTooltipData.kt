package com.zomato.android.zcommons.tabbed.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tooltip under the location header: its text, shown for [showDurationSeconds] when set.
 */
data class LocationTooltipData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("show_duration") val showDurationSeconds: Int? = null
) : Serializable
