package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The restaurant page's answer: its tabs, one of them selected, each with the data of its page.
 */
class MasterResApiResponseData(
    @Expose @SerializedName("tabs_metadata") val tabsMetadata: TabsMetadata? = null
) : Serializable {

    class TabsMetadata(@Expose @SerializedName("tabs") val tabs: List<Tab>? = null) : Serializable

    class Tab(
        @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
        @Expose @SerializedName("tab_data") val tabData: Any? = null
    ) : Serializable
}
