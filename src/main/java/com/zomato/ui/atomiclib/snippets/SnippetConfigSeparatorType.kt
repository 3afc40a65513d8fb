/*
 * Holds a separator style that Gson reads from "type"; the companion gives the dashed value as a
 * constant to compare against.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A separator's style: "solid" or "dashed". */
data class SnippetConfigSeparatorType(
    @Expose @SerializedName("type") val type: String? = null,
) : Serializable {
    companion object {
        const val DASHED = "dashed"
    }
}
