package com.zomato.android.zcommons.genericlisting.view

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResolverListener
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel

/**
 * Page showing a server-driven listing; its view model loads the page.
 */
class GenericListingFragment : Fragment() {
    var viewModel: GenericListingViewModel? = null

    interface Listener {
        fun onButtonAction(action: ActionItemData?)
    }

    /** The host that takes the page's button actions. */
    var listener: Listener? = null

    /** Runs [action] against the page's activity through the app's click action handler. */
    fun resolveClickAction(action: ActionItemData, flowType: FLOW_TYPE, resolverListener: ActionResolverListener?) {
        ClickActionHandlerRegistry.getClickActionHandler("Zomato")?.handleClickAction(action, activity, resolverListener, flowType)
    }
}
