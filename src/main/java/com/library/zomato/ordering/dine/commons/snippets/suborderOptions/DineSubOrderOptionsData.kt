package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DineSubOrderOptionsData(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("index") val index: Int? = null
) : Serializable
