package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The "cancel order" strip shown while an order can still be cancelled: a title, the seconds
 * left and the cancel button.
 */
data class CancelOrderTimerData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("timer_duration") val timerDuration: Long? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable
