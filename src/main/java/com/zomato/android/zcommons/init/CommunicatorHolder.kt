package com.zomato.android.zcommons.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What zcommons asks of the app; the app may set its own [communicator] at start.
 */
object CommunicatorHolder {

    interface Communicator {
        fun openUrl(context: Context, url: String)

        /**
         * Runs [actionItemData] from [activity] through the app's click action handler.
         */
        fun handleClickAction(actionItemData: ActionItemData?, activity: Activity?, flowType: FLOW_TYPE) =
            ActionItemResolver.resolve(actionItemData, activity, null, flowType)
    }

    /** By default a url goes to the app's deeplink router. */
    @JvmStatic
    var communicator: Communicator = object : Communicator {
        override fun openUrl(context: Context, url: String) {
            context.startActivity(Intent(context, DeepLinkRouter::class.java).putExtra(DeepLinkRouter.EXTRA_URI, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
