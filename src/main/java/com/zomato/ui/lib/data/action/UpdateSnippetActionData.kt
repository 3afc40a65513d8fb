package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Payload of its action type; the receivers pass it on whole.
 */
class UpdateSnippetActionData : ActionData {
    /** The snippet's new data, when the action brings it. */
    @SerializedName("data") var data: Any? = null

    /** The list item the action updates, for an action without data of its own. */
    @Transient var rvItemData: UniversalRvData? = null
}
