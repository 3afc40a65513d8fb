/*
 * Serializable Gson model with three optional text fields mapped from bottom_title, top_title and
 * subtitle, each defaulting to null so an absent key leaves that field null.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class AudioInstructionsViewData(
    @Expose @SerializedName("bottom_title") val bottomTitleData: TextData? = null,
    @Expose @SerializedName("top_title") val topTitleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subTitleData: TextData? = null,
) : Serializable
