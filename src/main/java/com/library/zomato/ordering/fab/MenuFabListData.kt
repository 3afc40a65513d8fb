package com.library.zomato.ordering.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An item of the menu fab's list: a menu category and where it starts.
 */
data class MenuFabListData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("id") val id: String? = null
) : Serializable
