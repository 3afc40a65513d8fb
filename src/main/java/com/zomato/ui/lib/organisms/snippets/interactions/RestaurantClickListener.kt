package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Takes taps on restaurant cards: the card's data, the tapped view's extras and the action to run.
 */
interface RestaurantClickListener {
    fun onRestaurantClick(cardData: Any?, extras: Any?, action: ActionItemData?)
}
