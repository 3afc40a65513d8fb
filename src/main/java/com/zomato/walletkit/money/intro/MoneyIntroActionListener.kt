package com.zomato.walletkit.money.intro

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The actions of the money intro page.
 */
interface MoneyIntroActionListener {
    /** Closes the page; [actionCompleted] tells whether its action ran, [action] runs after it closes. */
    fun handleClose(actionCompleted: Boolean, action: ActionItemData?)
}
