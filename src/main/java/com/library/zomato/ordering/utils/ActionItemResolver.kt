/*
 * Checks the action and the activity first. Only when both are usable does it hand them, with the
 * optional listener and flow type, to the click action handler registered under "Zomato".
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResolverListener

/**
 * Runs an ActionItemData against a live activity through the app's registered click action handler.
 */
object ActionItemResolver {

    @JvmStatic
    @JvmOverloads
    fun resolve(
        item: ActionItemData?,
        dataProvider: Activity?,
        actionHandler: ActionResolverListener? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ) {
        item ?: return
        // A finishing or destroyed activity counts as absent, so no action runs against a screen
        // that is going away.
        val activity = dataProvider?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        // If no handler is registered under "Zomato", the call does nothing.
        ClickActionHandlerRegistry.getClickActionHandler("Zomato")?.handleClickAction(item, activity, actionHandler, flowType)
    }
}
