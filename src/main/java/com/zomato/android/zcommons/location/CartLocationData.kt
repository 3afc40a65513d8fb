package com.zomato.android.zcommons.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Delivery location shown on a cart's bottom sticky snippet or as a row of the cart; a tap runs [clickAction].
 */
class CartLocationData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable {
    var hideSeparator = false
}
