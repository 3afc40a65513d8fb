package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One bottom tab of the home screen: [id] says which tab it is, [tabType] which kind of page it
 * shows, [subtabs] the legacy sub tabs and [subTabsV2] the snippet that renders the sub tabs.
 */
data class Tab(
    @Expose @SerializedName("id") val id: TabEnum,
    @Expose @SerializedName("tab_type") val tabType: TabEnum? = null,
    @Expose @SerializedName("subtabs") val subtabs: List<SubTab>? = null,
    @Expose @SerializedName("subtabs_v2") val subTabsV2: SubTabsV2? = null,
) : Serializable {

    data class SubTab(
        @Expose @SerializedName("extra_data") val extraData: ExtraData? = null,
    ) : Serializable

    data class ExtraData(
        @Expose @SerializedName("track_id") val trackId: String? = null,
    ) : Serializable

    data class SubTabsV2(
        @Expose @SerializedName("data") val data: Any? = null,
    ) : Serializable
}
