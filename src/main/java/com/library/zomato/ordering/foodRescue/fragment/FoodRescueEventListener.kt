package com.library.zomato.ordering.foodRescue.fragment

import com.zomato.commons.events.EventWrapper
import com.zomato.commons.events.ZEventListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Hears the commons events while the food rescue sheet shows: an event that carries an action
 * item is run by the sheet.
 */
class FoodRescueEventListener(private val sheet: ZomatoFoodRescueBottomSheet) : ZEventListener {

    override fun onEventReceived(event: EventWrapper<*>) {
        val actionItemData = event.data as? ActionItemData ?: return
        if (sheet.isAdded) {
            sheet.handleActionItem(actionItemData)
        }
    }
}
