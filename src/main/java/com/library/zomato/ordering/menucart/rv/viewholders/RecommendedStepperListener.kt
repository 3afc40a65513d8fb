/*
 * Forwards increment, decrement and max-limit events from a recommended item stepper to the
 * holder's listener, reading the holder's current menu item at event time.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.molecules.ZStepper

class RecommendedStepperListener(val owner: RecommendedItemHolder) : ZStepper.StepperListener {

    override fun onDecrement() {
        // When no item is bound the event is ignored. The position falls back to 0 when it is not
        // set.
        owner.menuItemData?.let { item ->
            owner.listener.removeItem(item, owner.menuItemData?.positionInRecommendationList ?: 0, owner.menuItemData!!.source)
        }
    }

    override fun onMaxLimitReached() {
        owner.listener.onMaxQuantityReached(RecommendedItemHolder.maxQuantityData(owner))
    }

    override fun onIncrement() {
        owner.menuItemData?.let { item ->
            owner.listener.addItem(item, null, owner.menuItemData?.positionInRecommendationList ?: 0, owner.menuItemData!!.source)
        }
    }
}
