package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** A tooltip shown in a list; a tap runs [actionItemData]. */
class TooltipDataType2(
    @Expose @SerializedName("title") override val title: TextData? = null,
    @Expose @SerializedName("click_action") override val actionItemData: ActionItemData? = null,
) : BaseTooltipData(title, actionItemData)
