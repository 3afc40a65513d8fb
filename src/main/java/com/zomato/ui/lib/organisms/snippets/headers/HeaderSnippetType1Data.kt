package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A header snippet with a title and a bottom button. */
data class HeaderSnippetType1Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
) : UniversalRvData, Serializable
