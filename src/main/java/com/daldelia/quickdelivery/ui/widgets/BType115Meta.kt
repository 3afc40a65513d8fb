package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Meta of a cart widget that leads to another screen: the button title and the screen's
 * deeplink.
 */
data class BType115Meta(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
) : Serializable
