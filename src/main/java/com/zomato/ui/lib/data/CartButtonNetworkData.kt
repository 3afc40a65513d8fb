package com.zomato.ui.lib.data

import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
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
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("native_action") val nativeActionData: NativeActionData? = null,
    ) : Serializable
}
