package com.zomato.ui.lib.utils.rv.viewrenderer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A list's section header. */
class SectionHeaderVR {

    /** The header's title and the button on its right. */
    data class Data(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    ) : Serializable
}
