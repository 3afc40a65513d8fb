package com.application.zomato.app.uikit

import android.app.Activity
import android.content.Intent
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs a click action from any screen of the app: deeplinks open through the deeplink router.
 * Returns false for an action it cannot run here.
 */
fun resolveActionItem(activity: Activity, actionItemData: ActionItemData): Boolean {
    if (activity.isFinishing || activity.isDestroyed) return false
    return when (actionItemData.actionType) {
        "deeplink", "open_url" -> {
            val url = when (val data = actionItemData.actionData) {
                is String -> data
                is Map<*, *> -> (data["url"] ?: data["deeplink"]) as? String
                else -> null
            } ?: return false
            activity.startActivity(
                Intent(activity, DeepLinkRouter::class.java).apply {
                    putExtra(DeepLinkRouter.EXTRA_URI, url)
                    putExtra(DeepLinkRouter.EXTRA_IS_SOURCE_IN_APP, true)
                },
            )
            true
        }
        "dismiss_page" -> {
            activity.finish()
            true
        }
        else -> false
    }
}
