/*
 * A Gson model of an alert: a title, a message, and positive, negative and neutral entries. Every
 * field is nullable and defaults to null, so a missing key leaves its field null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The neutral entry is a ButtonData, while the positive and negative sides each pair a ButtonData
 * with a separate ActionItemData.
 */
data class AlertData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("message") val message: TextData? = null,
    @Expose @SerializedName("positive_button") val positiveButton: ButtonData? = null,
    @Expose @SerializedName("positive_action") val positiveAction: ActionItemData? = null,
    @Expose @SerializedName("neutral_action") val neutralAction: ButtonData? = null,
    /** The kind of alert, as its tracking names it. */
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("negative_button") val negativeButton: ButtonData? = null,
    @Expose @SerializedName("negative_action") val negativeAction: ActionItemData? = null
) : Serializable
