package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A screen that runs the action items its snippets hand up.
 */
interface ActionItemHandler {
    fun handleActionItem(actionItemData: ActionItemData?)
}
