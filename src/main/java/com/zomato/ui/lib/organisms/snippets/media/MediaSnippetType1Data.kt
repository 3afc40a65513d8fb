package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** One media card of a carousel. */
class MediaSnippetType1Data(@Expose @SerializedName("media_content") val mediaContent: Media? = null) : Serializable
