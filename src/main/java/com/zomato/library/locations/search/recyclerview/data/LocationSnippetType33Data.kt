package com.zomato.library.locations.search.recyclerview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import java.io.Serializable

/**
 * A location search row drawn as an image-text type 33 snippet, with its corners' radii (px).
 */
data class LocationSnippetType33Data(
    @Expose @SerializedName("snippet_data") val snippetData: ImageTextSnippetDataType33? = null,
    @Expose @SerializedName("top_radius") val topCornerRadius: Float? = null,
    @Expose @SerializedName("bottom_radius") val bottomCornerRadius: Float? = null,
) : Serializable
