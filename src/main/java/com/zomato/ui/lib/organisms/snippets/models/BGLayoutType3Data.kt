package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The layout drawn behind a list, with its action button. */
data class BGLayoutType3Data(
    @Expose @SerializedName("button") private val button: ButtonData? = null,
) : Serializable {
    fun getButtonData(): ButtonData? = button
}
