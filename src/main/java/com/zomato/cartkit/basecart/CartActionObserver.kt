/*
 * Forwards each observed action item, null included, to the fragment's handleAction.
 */
package com.zomato.cartkit.basecart

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class CartActionObserver(private val fragment: BaseCartFragment) : Function1<ActionItemData?, Unit> {
    override fun invoke(data: ActionItemData?) {
        fragment.handleAction(data)
    }
}
