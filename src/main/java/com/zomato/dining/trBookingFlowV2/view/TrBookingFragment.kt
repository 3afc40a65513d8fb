package com.zomato.dining.trBookingFlowV2.view

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TrBookingFragment : Fragment() {

    fun handleBookingAction(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)
}
