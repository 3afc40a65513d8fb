package com.zomato.ui.atomiclib.data.zbutton

import androidx.annotation.ColorInt
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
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

    /** Its size (a layout param value), text, text colour and margins when a curator builds it. */
    var width: Int = 0
    var height: Int = 0
    var textData: TextData? = null
    @ColorInt var textColor: Int? = null
    var layoutConfigData: LayoutConfigData? = null

    constructor(
        width: Int, height: Int, textData: TextData?, suffixIcon: IconData?, clickAction: ActionItemData?,
        @ColorInt textColor: Int, layoutConfigData: LayoutConfigData?
    ) : this(action = clickAction) {
        this.width = width
        this.height = height
        this.textData = textData
        this.suffixIcon = suffixIcon
        this.textColor = textColor
        this.layoutConfigData = layoutConfigData
    }
}
