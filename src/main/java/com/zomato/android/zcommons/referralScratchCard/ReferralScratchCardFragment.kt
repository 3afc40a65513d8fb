package com.zomato.android.zcommons.referralScratchCard

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResolverListener

class ReferralScratchCardFragment : Fragment() {

    /** Whether the card may be scratched: set once its reveal animation is done. */
    var isReady = false
    var viewModel: ReferralScratchCardViewModel? = null

    /** The query the page is loaded with. */
    var requestData: Map<String, String>? = null

    fun resolveClickAction(action: ActionItemData?, flowType: FLOW_TYPE, listener: ActionResolverListener?) =
        ActionItemResolver.resolve(action, activity, listener, flowType)
}
