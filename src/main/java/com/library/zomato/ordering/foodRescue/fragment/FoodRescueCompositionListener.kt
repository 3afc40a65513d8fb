package com.library.zomato.ordering.foodRescue.fragment

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FoodRescueCompositionListener(
    val sheet: ZomatoFoodRescueBottomSheet,
    val universalRvData: List<UniversalRvData>
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        // With a null composition nothing happens: the adapter gets no data and no transition
        // starts.
        if (result != null) {
            // Show the list once the animation is loaded, then start the transition on the laid-out list
            sheet.adapter?.setData(universalRvData)
            sheet.recyclerView?.let {
                // Deferred until the RecyclerView has laid out the new data, so the transition
                // starts on measured views.
                UiUtils.runAfterLayout(
                    it,
                    StartSharedTransitionAction(sheet, result)
                )
            }
        }
    }
}
