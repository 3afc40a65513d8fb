package com.zomato.android.zcommons.fragment

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A fragment of the commons kit; its actions run through the app's click action handler.
 */
open class BaseCommonsKitLazyStubFragment : Fragment() {

    companion object {
        /** Runs [action] against the fragment's activity while it is alive. */
        @JvmStatic
        fun handleActionItem(fragment: Fragment, action: ActionItemData, flowType: FLOW_TYPE) {
            val activity = fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            ClickActionHandlerRegistry.getClickActionHandler("Zomato")?.handleClickAction(action, activity, null, flowType)
        }
    }
}
