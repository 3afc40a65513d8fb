package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.tab.TabExtraData
import java.io.Serializable

/**
 * The sub-tab strip of a home tab: one item per sub-tab.
 */
data class HomeTabSnippet(
    @Expose @SerializedName("items") val items: List<HomeTabItem>? = null,
) : Serializable {

    data class HomeTabItem(
        @Expose @SerializedName("extra_data") val extraData: TabExtraData? = null,
    ) : Serializable
}
