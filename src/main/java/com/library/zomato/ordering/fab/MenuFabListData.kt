package com.library.zomato.ordering.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An item of the menu fab's list: a menu category and where it starts, with its number of dishes.
 */
data class MenuFabListData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("count") val count: Int? = null
) : Serializable
