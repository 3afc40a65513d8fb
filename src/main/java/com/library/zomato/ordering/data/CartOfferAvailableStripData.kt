package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The strip telling that an offer is available for the restaurant [resId]; a tap runs [actionData].
 */
class CartOfferAvailableStripData(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("click_action") private val actionData: ActionItemData? = null,
    @Expose @SerializedName("res_id") private val resId: Int? = null,
) : UniversalRvData, Serializable {
    fun getTitle() = title

    fun getActionData() = actionData

    fun getResId() = resId
}
