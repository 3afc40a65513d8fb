package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The header shown above the search snippet of a home tab.
 */
data class SearchSnippetHeaderData(
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("right_buttons") var rightButtons: List<IconData>? = null,
    @Expose @SerializedName("location_header") var locationHeaderData: LocationHeaderData? = null,
) : Serializable
