package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A page header: its title beside an animation. */
data class HeaderSnippetDataType12(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("animation") val animation: AnimationData? = null,
) : Serializable
