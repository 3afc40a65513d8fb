package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Puts [snippet] into a tab's list: in place of the item with the same id, or else at [position]
 * (the end when it is missing).
 */
data class AddOrUpdateTabSnippetItemActionData(
    val snippet: UniversalRvData? = null,
    val position: Int? = null,
) : ActionData
