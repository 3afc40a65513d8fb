package com.zomato.ui.atomiclib.data.action

/**
 * Hears the click on a right button that carries an action item.
 */
interface ActionItemClickListener {
    fun onRightButtonClicked(alpha: ActionItemData?)
}
