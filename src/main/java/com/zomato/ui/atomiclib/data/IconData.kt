package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IconData(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("color") val color: ColorData? = null
) : Serializable
