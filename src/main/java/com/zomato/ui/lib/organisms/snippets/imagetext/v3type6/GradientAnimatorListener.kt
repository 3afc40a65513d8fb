package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Hides the shimmer band of [view] when its sweep ends or is cancelled.
 */
class GradientAnimatorListener(private val view: ImageTextV3Type6View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.onGradientAnimationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
        view.onGradientAnimationEnd()
    }
}
