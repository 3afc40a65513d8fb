package com.zomato.android.zcommons.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Animations that draw the eye to a view.
 */
class GlowTrackingUtils private constructor() {

    /**
     * Presses [view] down to [scaleDown], springs it past its size by [overshoot], back under it
     * by [settle], then to its own size; each step takes [duration] ms.
     */
    fun playScaleAnimation(view: View, duration: Int, scaleDown: Float, overshoot: Float, settle: Float) {
        val steps = floatArrayOf(1f, scaleDown, 1f + overshoot, 1f - settle, 1f)
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, *steps)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, *steps)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            this.duration = duration.toLong() * (steps.size - 1)
            start()
        }
    }

    companion object {
        @Volatile
        private var instance: GlowTrackingUtils? = null

        @JvmStatic
        fun getInstance(): GlowTrackingUtils =
            instance ?: synchronized(this) { instance ?: GlowTrackingUtils().also { instance = it } }
    }
}
