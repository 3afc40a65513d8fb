package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The strip at the bottom of a page; its [button] runs an action.
 */
data class BottomContainer(@Expose @SerializedName("button") val button: ButtonData? = null) : Serializable
