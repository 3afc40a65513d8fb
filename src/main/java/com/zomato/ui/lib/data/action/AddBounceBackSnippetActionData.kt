package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Adds the bounce-back rail [items] to the home feed right after the snippet with id
 * [anchorSnippetID]; once they are in, the action is consumed and is not applied again.
 */
class AddBounceBackSnippetActionData(
    @Expose @SerializedName("anchor_snippet_id") val anchorSnippetID: String? = null,
    @Expose @SerializedName("items") val items: List<UniversalRvData>? = null,
) : ActionData {

    @Transient
    private var actionConsumed = false

    fun setActionConsumed(consumed: Boolean) {
        actionConsumed = consumed
    }

    fun isActionConsumed(): Boolean = actionConsumed
}
