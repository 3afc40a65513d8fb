package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Data of an action that adds a view with a button at the bottom of a page.
 */
data class AddBottomViewActionData(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    /** The button shown on the flipped side of the view. */
    @Expose @SerializedName("flip_button") val flipButton: AddBottomViewActionData? = null,
) : ActionData
