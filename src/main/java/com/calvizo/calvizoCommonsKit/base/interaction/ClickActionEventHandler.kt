package com.calvizo.calvizoCommonsKit.base.interaction

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs the click action of a tapped item.
 */
interface ClickActionEventHandler {
    fun handleClickActionEvent(clickAction: ActionItemData)
}
