/*
 * Animator listener that feeds each animated value into the sheet's dialog window as its dim
 * amount, so the background dim follows the animation.
 */
package com.library.zomato.ordering.foodRescue.fragment

import android.animation.ValueAnimator

class DimAmountUpdateListener(
    val sheet: ZomatoFoodRescueBottomSheet,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if(mode == 0){
            val dimAmount = animation.animatedValue as? Float
            // A value that is not a Float falls back to 1.0, full dim; a missing dialog or window
            // skips the update.
            sheet.dialog?.window?.setDimAmount(dimAmount ?: 1.0f)
        }
        else{
            val dimAmount = animation.animatedValue as? Float
            sheet.dialog?.window?.setDimAmount(dimAmount ?: 1.0f)
        }
    }
}
