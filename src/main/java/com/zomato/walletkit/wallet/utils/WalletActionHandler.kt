package com.zomato.walletkit.wallet.utils

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResolverListener

/**
 * Runs the wallet pages' actions.
 */
object WalletActionHandler {

    /** Runs [action] in [activity] for the wallet page [source]; [listener] hears how it went. */
    @JvmStatic
    fun handleAction(activity: Activity, action: ActionItemData?, listener: ActionResolverListener?, source: Int) {
        if (source < 0) return
        ActionItemResolver.resolve(action, activity, listener)
    }
}
