package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel2

/**
 * A recommended dish's row: its stepper's steps go through [RecommendedStepperListener], at the dish's
 * place in the recommendations.
 */
class RecommendedItemHolder(itemView: View, listener: MenuCartViewModel2) : MenuItemViewHolder(itemView, listener) {

    init {
        stepper.stepperListener = RecommendedStepperListener(this)
    }

    companion object {
        @JvmStatic
        fun maxQuantityData(owner: RecommendedItemHolder): MenuItemMaxQuantityAllowedPayload? = owner.maxQuantityPayload()
    }
}
