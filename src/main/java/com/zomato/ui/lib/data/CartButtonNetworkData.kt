package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/**
 * The cart button as the server sends it: the items of its sticky footer.
 */
data class CartButtonNetworkData(
    @Expose @SerializedName("sticky_footer") val stickyFooter: List<StickyFooterDataItem>? = null,
) : Serializable {

    /** A footer row above the cart button, e.g. a checkbox the user ticks before paying. */
    data class StickyFooterDataItem(
        @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
    ) : Serializable
}
