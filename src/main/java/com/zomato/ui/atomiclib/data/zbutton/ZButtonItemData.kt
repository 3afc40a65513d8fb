package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A button shown as a list item: the button, and the action a tap hands to the listener.
 */
data class ZButtonItemData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("identifier") val identifier: ZButtonItemDataIdentifier? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("click_action") val action: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData, Serializable {
    /** How a list draws the button: its colour, its gravity and the icon after its text. */
    var buttonColor: ColorData? = null
    var gravity: Int? = null
    var suffixIcon: IconData? = null
}
