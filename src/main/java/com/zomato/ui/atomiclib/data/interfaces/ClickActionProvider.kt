package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Data that carries a click action.
 */
interface ClickActionProvider {
    val clickAction: ActionItemData?
}
