package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The bottom container of the menu's top snippet; its button's action goes to the menu page.
 */
data class TopSnippetBottomContainerData(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : Serializable
