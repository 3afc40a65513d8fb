package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Starts the delight flow: a page with [title] and a [button] whose action begins the flow.
 */
class StartDelightFlowActionData(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("button") private val button: ButtonData? = null,
) : Serializable {
    fun getTitle() = title

    fun getButton() = button
}
