package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextData(
    @Expose @SerializedName("text") val text: String? = null
) : Serializable
