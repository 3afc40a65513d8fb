package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextData(
    @Expose @SerializedName("text") val text: String? = null,
    /** "center" or "start"; null leaves the view's own alignment. */
    @Expose @SerializedName("alignment") val alignment: String? = null
) : Serializable
