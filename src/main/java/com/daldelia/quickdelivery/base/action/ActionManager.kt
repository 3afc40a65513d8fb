package com.daldelia.quickdelivery.base.action

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs the actions of the quick-delivery screens: each action goes to the handler registered for
 * its type.
 */
object ActionManager {

    fun interface ActionHandler {
        fun handle(context: Context, action: ActionItemData)
    }

    private val handlers = mutableMapOf<String, ActionHandler>()

    @JvmStatic
    fun registerHandler(actionType: String, handler: ActionHandler) {
        handlers[actionType] = handler
    }

    /**
     * Runs [actions] in order; an action with no handler for its type is skipped.
     */
    @JvmStatic
    fun handleActions(context: Context, actions: List<ActionItemData>?) {
        actions?.forEach { action ->
            val type = action.actionType ?: return@forEach
            handlers[type]?.handle(context, action)
        }
    }
}
