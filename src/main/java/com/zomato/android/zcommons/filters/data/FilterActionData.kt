package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of a filter pill action.
 */
data class FilterActionData(
    @SerializedName("filter_button_state")
    @Expose
    val filterButtonState: FilterObject.FilterButtonState? = null,
) : ActionData
