/*
 * Gson model in which every field is nullable with a null default, so missing keys leave nulls; it
 * is Serializable, and so is the nested Config, so it can be passed whole.
 */
package com.application.zomato.tabbed.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The picture-in-picture video of the home screen: what it shows and on which sub tabs.
 */
data class PipFloatingViewData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("video_url")
    @Expose
    val videoUrl: String? = null,
    @SerializedName("sub_tab_track_id")
    @Expose
    val subTabTrackId: String? = null,
    @SerializedName("config")
    @Expose
    val config: Config? = null,
) : Serializable {

    /**
     * Holds the list of sub tabs the video is meant for, as strings; null when the key is absent.
     */
    data class Config(
        @SerializedName("sub_tab_visibility_list")
        @Expose
        val subTabVisibilityList: List<String>? = null,
    ) : Serializable
}
