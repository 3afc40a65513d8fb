package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActionItemData(
    @Expose @SerializedName("type") val actionType: String? = null,
    @Expose @SerializedName("data") val actionData: Any? = null
) : Serializable {
    /** Id of the item the action was started from, stamped on by the view that runs it. */
    var interactionId: String? = null

    /** Identifier of the snippet the action was started from. */
    var snippetIdentifier: String? = null
}
