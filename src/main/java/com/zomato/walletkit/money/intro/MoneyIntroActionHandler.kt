/*
 * Closes the money intro page for a given activity. It sets RESULT_OK or RESULT_CANCELED from
 * actionCompleted, finishes, then hands any action to AtomicLibInit's provider.
 */
package com.zomato.walletkit.money.intro

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ViewClickCallback
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Runs the money intro page's actions in [activity]: its close button finishes it with the result.
 */
class MoneyIntroActionHandler(private val activity: FragmentActivity) : MoneyIntroActionListener {

    val closeClickCallback: ViewClickCallback = DispatchingCallback(this, 26)

    override fun handleClose(actionCompleted: Boolean, action: ActionItemData?) {
        activity.setResult(if (actionCompleted) FragmentActivity.RESULT_OK else FragmentActivity.RESULT_CANCELED)
        activity.finish()
        // finish() only schedules closing, so the action still runs against the activity. With no
        // provider set, the action is dropped.
        if (action != null) AtomicLibInit.provider?.performClickAction(activity, action)
    }
}
