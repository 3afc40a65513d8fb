/*
 * Serializable payload with a header made of a title and a right icon. Gson fills the private
 * fields by reflection, and the getters are the only way to read them. Any of them can be null
 * when the JSON leaves it out.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Opens a delight flow page under [headerData], whose right icon runs its action.
 */
class OpenDelightFlowActionData(
    @Expose @SerializedName("header") private val headerData: DelightFlowHeaderData? = null,
) : Serializable {
    fun getHeaderData() = headerData

    /**
     * Nested header whose parts come from the "title" and "right_icon" keys.
     */
    class DelightFlowHeaderData(
        @Expose @SerializedName("title") private val title: TextData? = null,
        @Expose @SerializedName("right_icon") private val rightIcon: IconData? = null,
    ) : Serializable {
        fun getTitle() = title

        fun getRightIcon() = rightIcon
    }
}
