package com.library.zomato.ordering.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The menu fab's button: the tooltip shown over it, and the header of the list it opens.
 */
class MenuFabButtonData(
    @Expose @SerializedName("tooltip_config") val tooltipConfig: ToolTipConfigData? = null,
    @Expose @SerializedName("list_config") val fabListConfigData: FabListConfigData? = null,
) : Serializable {

    data class FabListConfigData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    ) : Serializable
}
