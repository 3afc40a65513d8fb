/*
 * A tooltip's title, read from "title"; it is null when the key is absent.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TooltipData(@Expose @SerializedName("title") val title: TextData? = null) : Serializable
