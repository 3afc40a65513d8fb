/*
 * Sets the handler's animating flag when an attached animation starts, pairing with the end
 * listener that clears it; other callbacks do nothing.
 */
package com.library.zomato.ordering.foodRescue.mqtt

import android.animation.Animator

class FoodRescueAnimationStartListener(private val handler: FoodRescueHandlerImpl) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        handler.animating = true
    }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
