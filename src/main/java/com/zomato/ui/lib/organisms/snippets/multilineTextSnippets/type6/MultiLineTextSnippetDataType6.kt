package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Lines of text with a middle part that opens and closes.
 */
data class MultiLineTextSnippetDataType6(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("mid_container") val midContainer: MidContainerData? = null,
) : UniversalRvData, Serializable

/**
 * The part that opens ([isExpanded] 1) and closes (0) when tapped; [endIcon] shows its state.
 */
data class MidContainerData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("expanded_text") val expandedText: TextData? = null,
    @Expose @SerializedName("end_icon") val endIcon: IconData? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Int? = null,
) : Serializable
