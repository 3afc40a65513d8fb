/*
 * Resolves a tapped action item against the cart fragment's host activity. It is a function value,
 * so the fragment can pass it wherever a callback that takes ActionItemData is expected.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class ActionItemClickHandler(private val cartFragment: BaseCartFragment) :
    Function1<ActionItemData?, Unit> {
    override fun invoke(actionItemData: ActionItemData?) {
        val activity: Activity? = cartFragment.getHostActivity()
        if (activity != null) {
            // A finishing or destroyed activity is treated as if it were missing, so the resolver
            // only ever gets a live activity as its data provider.
            val safeActivity: Activity? =
                if (!activity.isFinishing && !activity.isDestroyed) activity else null
            if (safeActivity != null) {
                ActionItemResolver.resolve(
                    item =  actionItemData,
                    dataProvider = safeActivity,
                    flowType =  FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                )
            }
        }
    }
}
