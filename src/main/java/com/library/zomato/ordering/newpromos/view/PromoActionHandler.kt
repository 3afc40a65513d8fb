package com.library.zomato.ordering.newpromos.view

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A promo page that runs the actions its snippets are tapped with, for [promoCode].
 */
interface PromoActionHandler {
    fun onPromoActionClicked(actionData: ActionItemData?, promoCode: String)
}
