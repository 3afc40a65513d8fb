package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One button of an alert dialog: its type names what the button does; a default action is
 * handled by the dialog itself.
 */
data class DialogActionItem(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("is_default_action") val isDefaultAction: Boolean = false,
) : Serializable
