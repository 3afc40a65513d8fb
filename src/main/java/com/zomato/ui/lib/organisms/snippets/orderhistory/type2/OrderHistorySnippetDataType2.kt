/*
 * Holds the Gson-mapped data of an order history snippet: an id, plus the top row's title and
 * click action. The snippet and its top row both extend BaseTrackingData, each as its own
 * instance.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The order row of a past order: what it shows and where a tap goes. */
data class OrderHistoryType2TopContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * Every field has a default, so Gson leaves id or topContainer null when its key is absent.
 */
data class OrderHistorySnippetDataType2(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("top_container") val topContainer: OrderHistoryType2TopContainer? = null,
) : BaseTrackingData()
