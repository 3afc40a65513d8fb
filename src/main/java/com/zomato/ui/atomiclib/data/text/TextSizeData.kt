package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A font as the server names it: its weight ("medium", "semibold" ...) and size ("500" ...). */
data class TextSizeData(
    @Expose @SerializedName("weight") val weight: String? = null,
    @Expose @SerializedName("size") val size: String? = null
) : Serializable {
    /** The font name that TextData.font holds, e.g. "medium_500". */
    val fontName: String get() = listOfNotNull(weight, size).joinToString("_")
}
