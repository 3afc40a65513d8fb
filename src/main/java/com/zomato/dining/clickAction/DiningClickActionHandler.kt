/*
 * Hands a dining click action to the handler registered under "Zomato", passing null as its third
 * argument.
 */
package com.zomato.dining.clickAction

import android.app.Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs the dining pages' click actions through the app's handler.
 */
object DiningClickActionHandler {
    @JvmStatic
    fun handleClickAction(action: ActionItemData?, activity: Activity?, flowType: FLOW_TYPE? = null) {
        // When no handler is registered under that key, the action is dropped without notice.
        ClickActionHandlerRegistry.getClickActionHandler("Zomato")?.handleClickAction(action, activity, null, flowType)
    }
}
