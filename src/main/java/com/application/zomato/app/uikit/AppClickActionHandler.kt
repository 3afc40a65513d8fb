package com.application.zomato.app.uikit

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemHandler
import com.zomato.ui.atomiclib.data.action.ActionResolverListener
import com.zomato.ui.atomiclib.utils.ClickActionHandler

/**
 * The app's click action handler, registered at start: a screen that handles action items runs the action,
 * any other screen resolves it with [resolveActionItem]; with no screen, a deeplink opens from [context].
 */
class AppClickActionHandler(private val context: Context) : ClickActionHandler {

    override fun handleClickAction(clickAction: ActionItemData?) {
        val url = (clickAction?.actionData as? Map<*, *>)?.get("url") as? String ?: return
        if (clickAction.actionType != "deeplink") return
        context.startActivity(
            Intent(context, DeepLinkRouter::class.java)
                .putExtra(DeepLinkRouter.EXTRA_URI, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun handleClickAction(
        clickAction: ActionItemData?,
        activity: Activity?,
        listener: ActionResolverListener?,
        flowType: FLOW_TYPE?,
    ) {
        clickAction ?: return
        val host = activity?.takeIf { !it.isFinishing && !it.isDestroyed }
        when (host) {
            null -> handleClickAction(clickAction)
            is ActionItemHandler -> host.handleActionClick(clickAction)
            else -> resolveActionItem(host, clickAction)
        }
    }
}
