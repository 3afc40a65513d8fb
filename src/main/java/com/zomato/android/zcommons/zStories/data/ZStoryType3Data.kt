/*
 * Holds a type 3 story's top container, read from JSON by Gson and serializable.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZStoryType3Data(@Expose @SerializedName("top_container") val topContainer: ZStoriesTopContainer = ZStoriesTopContainer()) : Serializable
