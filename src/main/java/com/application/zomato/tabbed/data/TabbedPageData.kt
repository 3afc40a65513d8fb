package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The side menu page of the tabbed home: the bar above it, its header and its footer items.
 */
data class TabbedPageData(
    @SerializedName("header")
    @Expose
    val headerData: HeaderData? = null,
    @SerializedName("footer")
    @Expose
    val footerData: FooterData2? = null,
    @SerializedName("navigation_header")
    @Expose
    val navigationHeaderData: NavigationHeaderData? = null
)
