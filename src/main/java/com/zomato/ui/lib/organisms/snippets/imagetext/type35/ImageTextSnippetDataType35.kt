/*
 * Holds the tap action of a type 35 snippet, read by Gson from click_action, plus a callback that
 * receives the whole data object, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ImageTextSnippetDataType35(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

interface ImageTextSnippetType35Interaction {
    fun onImageTextType35Click(type: ImageTextSnippetDataType35?)
}
