package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel2

/**
 * A recommended dish's row: its stepper's steps go through [RecommendedStepperListener], at the dish's
 * place in the recommendations.
 */
class RecommendedItemHolder(itemView: View, override val listener: Listener) : MenuItemViewHolder(itemView, listener) {

    /** The menu's view model, which also opens a dish from its image. */
    interface Listener : MenuCartViewModel2, MenuItemImageClickListener

    init {
        stepper.stepperListener = RecommendedStepperListener(this)
        nameView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_RECOMMENDED_ITEM_SMALL))
    }

    companion object {
        @JvmStatic
        fun maxQuantityData(owner: RecommendedItemHolder): MenuItemMaxQuantityAllowedPayload? = owner.maxQuantityPayload()
    }
}
