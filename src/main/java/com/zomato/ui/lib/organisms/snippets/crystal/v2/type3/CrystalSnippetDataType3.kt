package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Crystal v2 type 3 snippet: a title and a bottom button.
 */
class CrystalSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData = ButtonData(),
) : Serializable
