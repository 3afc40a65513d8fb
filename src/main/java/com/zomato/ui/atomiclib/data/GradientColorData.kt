package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GradientColorData(
    @Expose @SerializedName("colors") val colors: List<ColorData>? = null
) : Serializable
