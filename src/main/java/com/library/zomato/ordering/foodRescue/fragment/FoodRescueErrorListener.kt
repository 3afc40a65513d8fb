package com.library.zomato.ordering.foodRescue.fragment

import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.utils.ViewUtils2

class FoodRescueErrorListener(
    val sheet: ZomatoFoodRescueBottomSheet
) : LottieListener<Throwable> {
    /**
     * The Throwable is never inspected; every failure takes the same path.
     */
    override fun onResult(result: Throwable?) {
        // Animation failed to load: hide it and start the transition without a composition
        sheet.topLottie?.let { ViewUtils2.hideView(it) }
        // Without a recyclerView the lottie view is still hidden but no transition starts.
        sheet.recyclerView?.let {
            UiUtils.runAfterLayout(
                it,
                StartSharedTransitionAction(sheet, null)
            )
        }
    }
}
