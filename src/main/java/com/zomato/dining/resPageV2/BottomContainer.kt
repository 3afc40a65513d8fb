/*
 * Gson model for the restaurant page V2's bottom container, which holds at most one button, under
 * "button1".
 */
package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class BottomContainer(@Expose @SerializedName("button1") val button1: ButtonData? = null) : Serializable
