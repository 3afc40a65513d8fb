package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A generic tab strip: each item wraps its tab's own data, which a sub-tab exposes as a
 * [com.zomato.ui.lib.data.tab.SubTabProvider].
 */
data class BaseTabSnippet(
    @Expose @SerializedName("items") val items: List<BaseTabItem?>? = null,
) : Serializable {

    data class BaseTabItem(
        @Expose @SerializedName("tab_data") val tabData: TabData? = null,
    ) : Serializable

    data class TabData(
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("data") val data: Any? = null,
    ) : Serializable
}
