package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class TextData(
    @Expose @SerializedName("text") var text: String? = null,
    /** "center" or "start"; null leaves the view's own alignment. */
    @Expose @SerializedName("alignment") val alignment: String? = null
) : Serializable {
    @Expose @SerializedName("color") var color: ColorData? = null

    /** The font the server names, e.g. "medium_400". */
    @Expose @SerializedName("font") var font: String? = null

    /** An icon after the text, with its own tap. */
    @Expose @SerializedName("suffix_icon") var suffixIcon: IconData? = null

    constructor(text: String?, color: ColorData?, font: String?) : this(text) {
        this.color = color
        this.font = font
    }

    constructor(text: String?, color: ColorData?, font: TextSizeData?) : this(text, color, font?.fontName)
}
