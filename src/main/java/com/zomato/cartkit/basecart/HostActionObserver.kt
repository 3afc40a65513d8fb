/*
 * Sends observed actions to the hosting activity when it implements
 * BaseCartFragment.ActionHandler; with any other host the action is dropped.
 */
package com.zomato.cartkit.basecart

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class HostActionObserver(private val fragment: BaseCartFragment) : Function1<ActionItemData?, Unit> {
    override fun invoke(data: ActionItemData?) {
        (fragment.activity as? BaseCartFragment.ActionHandler)?.handleAction(data)
    }
}
