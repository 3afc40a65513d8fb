package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the action of a tapped item. */
interface ActionItemListener {
    fun handleActionClick(actionItemData: ActionItemData?)
}
