package com.zomato.android.zcommons.popups

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A custom alert popup: its message and the button whose action a tap runs.
 */
class CustomAlertPopupData(
    @Expose @SerializedName("message") val message: TextData? = null,
    @Expose @SerializedName("action_button") val actionButton: ButtonData? = null,
) : Serializable
