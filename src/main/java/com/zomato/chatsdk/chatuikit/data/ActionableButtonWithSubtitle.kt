/*
 * Gson model pairing a button with its subtitle text, read from the "button" and "subtitle" keys;
 * either one may be absent and then stays null.
 */
package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ActionableButtonWithSubtitle(
    @Expose @SerializedName("button") val actionButton: ButtonData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null
) : Serializable
