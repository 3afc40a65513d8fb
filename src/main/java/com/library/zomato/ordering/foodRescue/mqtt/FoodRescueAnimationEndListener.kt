/*
 * Clears the handler's animating flag when an attached animation ends; the start, cancel and
 * repeat callbacks do nothing.
 */
package com.library.zomato.ordering.foodRescue.mqtt

import android.animation.Animator

class FoodRescueAnimationEndListener(private val handler: FoodRescueHandlerImpl) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        handler.animating = false
    }

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
