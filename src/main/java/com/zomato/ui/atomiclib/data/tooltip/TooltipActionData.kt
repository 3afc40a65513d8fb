package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tooltip that an action shows over a view: its text.
 */
data class TooltipActionData(
    @Expose @SerializedName("body_text") val bodyText: TextData? = null,
    @Expose @SerializedName("icon") val tooltipIconData: IconData? = null
) : Serializable
