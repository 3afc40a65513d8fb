package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A block of text lines under a title. */
class MultilineTextSnippetDataType5(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("lines") val lines: List<TextData>? = null
) : Serializable
