package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An action the app itself carries out (by its type), passed along with the action item that asked for it.
 */
data class NativeActionData(@Expose @SerializedName("type") val type: String? = null) : Serializable
