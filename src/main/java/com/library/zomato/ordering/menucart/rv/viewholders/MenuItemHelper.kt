package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.jumbo2.DispatchRunnable

/**
 * Runs an action on a menu item view after its next layout pass.
 */
class MenuItemHelper(private val view: View) {

    private var pendingAction: (() -> Unit)? = null

    fun post(action: () -> Unit) {
        pendingAction = action
        view.post(DispatchRunnable(this, 10))
    }

    companion object {

        @JvmStatic
        fun runPostedAction(helper: MenuItemHelper) {
            val action = helper.pendingAction ?: return
            helper.pendingAction = null
            action()
        }
    }
}
