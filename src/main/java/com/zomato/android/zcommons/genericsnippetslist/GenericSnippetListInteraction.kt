package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps inside a generic snippet list: [aData] from the snippet [snippetId] at [index], with the form value
 * the snippet holds.
 */
interface GenericSnippetListInteraction {
    fun onSnippetAction(aData: ActionItemData?, defaultFormValue: String, index: Int, snippetId: String)
}
