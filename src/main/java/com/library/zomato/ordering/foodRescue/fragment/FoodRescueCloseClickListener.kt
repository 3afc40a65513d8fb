/*
 * Click listener that sends every click on its view to the sheet's exit animation.
 */
package com.library.zomato.ordering.foodRescue.fragment

import android.view.View

class FoodRescueCloseClickListener(
    val sheet: ZomatoFoodRescueBottomSheet
) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.sheet.playExitAnimation()
    }
}
