package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Texts shown in turn, each for [intervalMillis]. */
data class TextSwitcherCustomViewData(
    @Expose @SerializedName("texts") val texts: List<TextData>? = null,
    @Expose @SerializedName("interval") val intervalMillis: Long? = null
) : Serializable
