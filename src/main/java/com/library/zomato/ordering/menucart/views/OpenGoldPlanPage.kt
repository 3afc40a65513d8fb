/*
 * Passes the gold plan bottom sheet's init model to the fragment's cart navigation handler so that
 * it opens the gold plan page.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

internal class OpenGoldPlanPage(private val cartFragment: BaseCartFragment) :
    Function1<GoldPlanBottomSheetFragment.InitModel, Unit> {
    override fun invoke(initModel: GoldPlanBottomSheetFragment.InitModel) {
        cartFragment.getCartNavigationHandler().openGoldPlanPage(initModel)
    }
}
