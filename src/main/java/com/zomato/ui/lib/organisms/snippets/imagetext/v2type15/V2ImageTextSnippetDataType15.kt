/*
 * Holds a single nullable click action, read by Gson from "click_action" and marked Expose so that
 * a Gson limited to exposed fields still reads it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class V2ImageTextSnippetDataType15(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
