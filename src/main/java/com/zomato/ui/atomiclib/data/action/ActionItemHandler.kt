package com.zomato.ui.atomiclib.data.action

/**
 * Handles an action item raised by a UI-kit view.
 */
interface ActionItemHandler {
    fun handleActionClick(data: ActionItemData?)
}
