package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A button: its label and colours, the action a tap runs, and the actions that follow it.
 */
open class ButtonData(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("color") var color: ColorData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") var secondaryClickActions: List<ActionItemData>? = null,
    /** 1 while the button's action is disabled. */
    @Expose @SerializedName("is_action_disabled") var isActionDisabled: Int? = null,
    @Expose @SerializedName("alignment") var buttonAlignment: ButtonAlignment? = null
) : BaseTrackingData(), Serializable {
    /** The style: "solid", "outline" or "text". */
    @Expose @SerializedName("type") var type: String? = null
    /** "small", "medium" or "large". */
    @Expose @SerializedName("size") var size: String? = null
}
