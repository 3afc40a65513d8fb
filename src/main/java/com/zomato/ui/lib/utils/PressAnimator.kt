package com.zomato.ui.lib.utils

import android.animation.Animator
import android.view.View

/**
 * Plays a press on a view: it shrinks, then grows back; [listener] hears the way back.
 */
class PressAnimator(private val listener: Animator.AnimatorListener?) {

    /** Scales [view] to [scale] in [downSeconds], then back to its size in [upSeconds]. */
    fun animatePress(view: View, scale: Float, downSeconds: Float, upSeconds: Float) {
        view.animate().cancel()
        view.animate().scaleX(scale).scaleY(scale).setDuration((downSeconds * 1000).toLong()).setListener(null)
            .withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration((upSeconds * 1000).toLong()).setListener(listener).start()
            }
            .start()
    }
}
