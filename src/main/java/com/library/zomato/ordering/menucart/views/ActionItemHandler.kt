/*
 * Forwards a possibly null action item to the cart view model with a null second argument, and
 * does nothing when there is no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class ActionItemHandler(private val cartFragment: BaseCartFragment) :
    Function1<ActionItemData?, Unit> {
    override fun invoke(actionItemData: ActionItemData?) {
        cartFragment.getCartViewModel()?.handleActionItemData(actionItemData, null)
    }
}
