/*
 * Holds a border's colours, read by Gson from the JSON key "color" as a list of ColorData.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class Border(@Expose @SerializedName("color") val borderColor: List<ColorData>? = null) : Serializable
