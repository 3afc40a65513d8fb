package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationContract
import com.zomato.ui.atomiclib.data.ColorData

/**
 * Colours of the bottom bar while a tab is shown. Tabs point at a theme by [id].
 */
data class TabThemeData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("tab_background_color")
    @Expose
    override val tabBackgroundColor: ColorData? = null,
    @SerializedName("selected_tab_color")
    @Expose
    override val selectedTabColor: ColorData? = null,
    @SerializedName("unselected_tab_color")
    @Expose
    override val unselectedTabColor: ColorData? = null
) : BottomNavigationContract.TabTheme
