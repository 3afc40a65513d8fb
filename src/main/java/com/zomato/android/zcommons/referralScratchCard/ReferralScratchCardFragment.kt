package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.activities.ClickDispatchListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResolverListener
import com.zomato.ui.atomiclib.data.button.ButtonData

class ReferralScratchCardFragment : Fragment() {

    /** Whether the card may be scratched: set once its reveal animation is done. */
    var isReady = false
    var viewModel: ReferralScratchCardViewModel? = null

    /** The query the page is loaded with. */
    var requestData: Map<String, String>? = null

    /** The common payload of the last button tapped, sent with the page's next tracking events. */
    var clickTrackingPayload: String? = null

    /** A tap on [view] runs [data]'s action and is tracked. */
    fun bindButton(view: View, data: ButtonData?) {
        view.setOnClickListener(ClickDispatchListener(this, 8, data, data?.clickAction))
    }

    fun resolveClickAction(action: ActionItemData?, flowType: FLOW_TYPE, listener: ActionResolverListener?) =
        ActionItemResolver.resolve(action, activity, listener, flowType)
}
