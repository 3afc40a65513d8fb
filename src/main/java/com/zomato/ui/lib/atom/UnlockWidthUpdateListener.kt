package com.zomato.ui.lib.atom

import android.animation.ValueAnimator

/**
 * Narrows the swipe container of [button] to each width its unlock animation passes through.
 */
class UnlockWidthUpdateListener(private val button: ZUnlockButton) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val width = animation.animatedValue as? Int ?: return
        val swipeContainer = button.binding.swipeContainer
        val params = swipeContainer.layoutParams ?: return
        params.width = width
        swipeContainer.layoutParams = params
    }
}
