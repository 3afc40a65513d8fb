package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The "enter a promo code" row: its hint and the action that opens the promo input.
 */
data class PromoInputData(
    @Expose @SerializedName("hint") val hint: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
