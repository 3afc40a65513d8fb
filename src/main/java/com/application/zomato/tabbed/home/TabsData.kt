package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.TabThemeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import java.io.Serializable

/**
 * One page of the home pager, read from the same "tabs" entries as the tabs themselves: the
 * title shown in the bottom bar, its theme, its track id and the snippets it lists.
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
    /** The snippets the page lists, e.g. the restaurants delivering here. */
    @SerializedName("snippets")
    @Expose
    val snippets: List<V2ImageTextSnippetDataType58>? = null,
    /** The products the page lists with their count in the cart, e.g. dishes to order again. */
    @SerializedName("products")
    @Expose
    val products: List<V2ImageTextSnippetDataType69>? = null,
    @Transient
    val theme: TabThemeData? = null,
) : Serializable
