package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A button that also names the type of the action it stands for.
 */
class ButtonDataWithActionType(
    @Expose @SerializedName("action_type") val actionType: String? = null
) : ButtonData()
