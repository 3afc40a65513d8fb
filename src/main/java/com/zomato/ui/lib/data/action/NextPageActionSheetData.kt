package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A sheet of actions to choose from.
 */
data class NextPageActionSheetData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("actions") val actions: List<ActionItemData>? = null
) : Serializable
