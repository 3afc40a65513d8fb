package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The header shown above the search snippet of a home tab.
 */
data class SearchSnippetHeaderData(
    @Expose @SerializedName("image") var image: ImageData? = null,
) : Serializable
