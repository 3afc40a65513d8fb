package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A host that takes a tapped action item and resolves it.
 */
interface ActionClickHandler {
    fun handleActionClick(data: ActionItemData?)
}
