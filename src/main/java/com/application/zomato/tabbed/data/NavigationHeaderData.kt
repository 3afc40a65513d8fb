package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import java.io.Serializable

/**
 * The bar above the side menu: the buttons on its right.
 */
data class NavigationHeaderData(
    @Expose @SerializedName("right_buttons") val rightButtons: List<ActionBarItemData>? = null
) : Serializable
