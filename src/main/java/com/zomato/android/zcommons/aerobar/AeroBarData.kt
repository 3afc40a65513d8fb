package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the aero bar shows: a title line and a subtitle line about the active order.
 */
data class AeroBarData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,
    /** Whether a tap anywhere on the bar opens the order, not only on its buttons. */
    @SerializedName("is_complete_aerobar_tappable")
    @Expose
    val isCompleteAeroBarTappable: Boolean = false,
) : Serializable
