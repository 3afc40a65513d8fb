package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Payload of the action that opens a generic bottom sheet; the sheet reads it whole. With
 * [refreshInitialData] set, a refresh keeps the data the sheet opened with.
 */
class GenericBottomSheetData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("refresh_initial_data") val refreshInitialData: Boolean? = null
) : ActionData {
    /** Two buttons side by side; the right one takes [proportionateWidth] of the row. */
    data class HorizontalBottomButtons(
        @Expose @SerializedName("left_button") val leftButtonData: ButtonData? = null,
        @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
        @Expose @SerializedName("proportionate_width") val proportionateWidth: Float? = null,
    ) : Serializable
}
