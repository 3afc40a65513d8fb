package com.zomato.ui.lib.utils

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable

/** Moves [progressBar] from [from] to [to] over the animation's duration. */
class ProgressBarAnimation(private val progressBar: ProgressBar, private val from: Float, private val to: Float) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        progressBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }

    companion object {
        /** Moves [progressBar] from its progress to [to] over [durationMillis], once it is laid out. */
        @JvmStatic
        fun animateTo(progressBar: ProgressBar, to: Int, durationMillis: Long) {
            val animation = ProgressBarAnimation(progressBar, progressBar.progress.toFloat(), to.toFloat())
            animation.duration = durationMillis
            progressBar.post(SwitchActionRunnable(4, progressBar, animation))
        }
    }
}
