/*
 * Forwards each action item to the cart view model's action handler with null as the second
 * argument; nothing happens when there is no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class CartActionListener(private val fragment : BaseCartFragment) : (ActionItemData) -> Unit {
    override fun invoke(p1: ActionItemData) {
        fragment.getCartViewModel()?.handleActionItemData(p1,null)
    }
}
