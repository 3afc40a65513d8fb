package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The action of switching the app between its light and dark appearance.
 */
data class ToggleAppAppearanceData(
    @Expose @SerializedName("appearance") val appearance: String? = null
) : Serializable
