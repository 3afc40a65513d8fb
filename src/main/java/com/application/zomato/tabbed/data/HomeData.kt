/*
 * Gson model of the home response. Every field is nullable, so a key the response leaves out stays
 * null. The single piece of logic is isSuccess, which reads status alone; message and the other
 * fields are never consulted by it. The lists, the bottom bar, drawers, floating views and
 * location are plain data for other code to read.
 */
package com.application.zomato.tabbed.data

import com.application.zomato.tabbed.home.PipFloatingViewData
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.polling.SubscriberChannel
import com.zomato.ui.lib.data.action.BlockerItemData

/**
 * The home page as the home API returns it: the tabs of the bottom bar and everything drawn
 * around them.
 */
data class HomeData(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("tabs")
    @Expose
    val tabs: List<Tab>? = null,
    @SerializedName("tab_themes")
    @Expose
    val tabThemes: List<TabThemeData>? = null,
    @SerializedName("bottom_bar")
    @Expose
    val bottomBarData: BottomBarData? = null,
    @SerializedName("selected_title_font")
    @Expose
    val selectedTitleFont: String? = null,
    @SerializedName("unselected_title_font")
    @Expose
    val unselectedTitleFont: String? = null,
    @SerializedName("localised_home_titles")
    @Expose
    val localisedHomeTitles: Boolean? = null,
    @SerializedName("subscription_channels")
    @Expose
    val subscriptionChannels: List<SubscriberChannel>? = null,
    @SerializedName("blockers")
    @Expose
    val blockerItems: List<BlockerItemData>? = null,
    @SerializedName("location")
    @Expose
    val location: ZomatoLocation? = null,
    @SerializedName("show_lang_options")
    @Expose
    val showLangOptions: Boolean? = null,
    @SerializedName("search_snippet_header")
    @Expose
    val searchSnippetHeaderData: SearchSnippetHeaderData? = null,
    @SerializedName("drawer")
    @Expose
    val drawerData: TabbedPageData? = null,
    @SerializedName("dynamic_drawer")
    @Expose
    val dynamicDrawerData: DynamicDrawerData? = null,
    @SerializedName("floating_view")
    @Expose
    val floatingViewData: TabFloatingViewData? = null,
    @SerializedName("pip_floating_view")
    @Expose
    val pipFloatingViewData: PipFloatingViewData? = null,
    @SerializedName("header_scroll_threshold")
    @Expose
    val headerScrollThreshold: Float? = null
) {

    // A missing status counts as success; otherwise only the exact lowercase "success" matches.
    // Examples: null gives true, "success" gives true, and "SUCCESS" or "failed" give false.
    fun isSuccess(): Boolean = status == null || status == "success"
}
