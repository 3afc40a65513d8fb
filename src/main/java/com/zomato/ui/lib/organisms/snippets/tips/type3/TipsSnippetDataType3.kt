package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Tips snippet type 3: a title over the tip amounts the user can pick; [selectedAmount] is the
 * picked one, null while none is.
 */
data class TipsSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("amounts") val amounts: List<Int>? = null,
    @Expose @SerializedName("selected_amount") var selectedAmount: Int? = null,
) : UniversalRvData, Serializable
