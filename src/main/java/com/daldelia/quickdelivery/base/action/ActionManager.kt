package com.daldelia.quickdelivery.base.action

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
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

    /**
     * Runs [action] through the handler of its type; a deeplink with no handler opens its url.
     */
    @JvmStatic
    fun handleAction(context: Context, action: ActionItemData) {
        val deeplink = action.actionData as? CalvizoDeeplinkActionData
        val handler = (action.actionType ?: if (deeplink != null) TYPE_DEEPLINK else null)?.let { handlers[it] }
        when {
            handler != null -> handler.handle(context, action)
            deeplink?.url != null -> try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink.url)))
            } catch (e: ActivityNotFoundException) {
                // No screen handles this url.
            }
        }
    }

    const val TYPE_DEEPLINK = "deeplink"
}
