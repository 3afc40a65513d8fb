/*
 * Serializable bottom row with an optional button, which Gson reads from the "button" key;
 * BottomContainerData extends it to add an image.
 */
package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

open class ZPayDiningStatusPageBottomContainer(@Expose @SerializedName("button") val button: ButtonData? = null) : Serializable
