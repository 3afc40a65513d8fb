package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A restaurant page's menu and cart data.
 */
class MenuCartRepo {
    /** The restaurant whose menu this is. */
    var resId: Int? = null
    val interactiveSnippetStateDataProvider = InteractiveSnippetStateDataProvider()
}

/**
 * The states of the page's interactive snippets (e.g. a choice the user made on one), kept so the page
 * can restore them.
 */
class InteractiveSnippetStateDataProvider {
    val snippetStates = ArrayList<InteractiveSnippetState>()
}

data class InteractiveSnippetState(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("state_status") val stateStatus: List<StateStatus>? = null,
) : Serializable {

    /** One status of a snippet's state, and whether it goes with the saved cart. */
    data class StateStatus(
        @Expose @SerializedName("status") val status: String? = null,
        @Expose @SerializedName("should_save_in_saved_cart") val shouldSaveInSavedCart: Boolean? = null,
    ) : Serializable
}
