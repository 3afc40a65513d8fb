package com.zomato.walletkit.wallet.utils

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The wallet pages' helpers. */
object WalletUtils {

    /**
     * Runs [action] from [activity]; the trailing slots (a resolver listener this helper does not
     * take, and a default-argument mask) are ignored.
     */
    @JvmStatic
    fun handleAction(activity: Activity?, action: ActionItemData?, listener: Any?, mask: Int) {
        ActionItemResolver.resolve(action, activity)
    }
}
