package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.TabThemeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of the home pager, read from the same "tabs" entries as the tabs themselves: the
 * title shown in the bottom bar, its theme and its track id.
 */
data class TabsData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("theme_id")
    @Expose
    val themeId: String? = null,
    @SerializedName("track_id")
    @Expose
    val trackId: String? = null,
    @SerializedName("page_type")
    @Expose
    val pageType: String? = null,
    @Transient
    val theme: TabThemeData? = null,
) : Serializable
