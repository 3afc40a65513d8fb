package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A text tag, with the action its tap runs.
 */
data class TextTagItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: com.zomato.ui.atomiclib.data.button.ButtonData? = null
) : Serializable {
    /** Set by the view when the tag stands for a known switch (e.g. "theme_switch"). */
    var id: String? = null
}
