package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A pill of a horizontal pill rail: its title and whether it is the selected one.
 */
class GenericPillData(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") private var isSelected: Boolean? = null,
) : UniversalRvData, Serializable {
    fun getId(): String? = id

    fun isSelected(): Boolean? = isSelected

    fun setSelected(selected: Boolean?) {
        isSelected = selected
    }
}
