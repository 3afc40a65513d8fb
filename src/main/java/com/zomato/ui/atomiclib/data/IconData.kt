/*
 * A Gson model of an icon-font icon: its code, colour, size, click action, light and dark colours
 * and border, with tracking fields from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A missing JSON key leaves its field null, so any reader must handle every field being absent.
 */
data class IconData(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("color") val colorData: ColorData? = null,
    @Expose @SerializedName("size") val size: Int? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    /** The colours in the light and the dark theme, and an optional border. */
    @Expose @SerializedName("light_color") val lightColor: ColorData? = null,
    @Expose @SerializedName("dark_color") val darkColor: ColorData? = null,
    @Expose @SerializedName("border") val border: Border? = null
) : BaseTrackingData(), Serializable
