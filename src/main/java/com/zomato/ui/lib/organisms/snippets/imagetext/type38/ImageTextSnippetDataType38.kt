package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A menu item's text snippet; [subtitle4Data] is its description.
 */
data class ImageTextSnippetDataType38(
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
) : UniversalRvData, Serializable
