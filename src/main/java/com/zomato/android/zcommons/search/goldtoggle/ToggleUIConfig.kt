/*
 * Holds the colors and icons for a toggle's selected and unselected looks, which Gson fills from
 * the snake_case keys in each SerializedName. Every field is nullable, so a key missing from the
 * JSON leaves its field null. Serializable lets the object be stored inside other Serializable
 * payloads.
 */
package com.zomato.android.zcommons.search.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

import java.io.Serializable

/**
 * Expose only matters when Gson is built with excludeFieldsWithoutExposeAnnotation, and since all
 * eight fields carry it, none are skipped then.
 */
data class ToggleUIConfig(
    @Expose @SerializedName("switch_tint_color") val switchTintColor: ColorData?,
    @Expose @SerializedName("unselected_switch_tint_color") val unSelectedSwitchTintColor: ColorData?,
    @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData?,
    @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData?,
    @Expose @SerializedName("unselected_border_color") val unselectedBorderColor: ColorData?,
    @Expose @SerializedName("unselected_bg_color") val unselectedBgColor: ColorData?,
    @Expose @SerializedName("selected_icon") val selectedIcon: IconData?,
    @Expose @SerializedName("unselected_icon") val unselectedIcon: IconData?,
) : Serializable
