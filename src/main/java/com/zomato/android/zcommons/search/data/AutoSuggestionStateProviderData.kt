package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * The search header's state: its placeholder and the icons at its right end, each with its click action.
 */
data class AutoSuggestionStateProviderData(
    @Expose @SerializedName("placeholder") val placeholder: String? = null,
    @Expose @SerializedName("right_icons") val rightIcons: List<IconData>? = null
) : Serializable
