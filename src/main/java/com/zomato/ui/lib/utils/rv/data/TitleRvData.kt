package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A section title row of a list.
 */
data class TitleRvData(@Expose @SerializedName("title") val title: TextData? = null) : UniversalRvData, Serializable
