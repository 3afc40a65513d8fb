package com.zomato.ui.lib.utils

import android.view.View

/**
 * Plays a press on a view: it shrinks to [scale] in pressSeconds and grows back in releaseSeconds;
 * then [endAction] runs.
 */
open class ViewAnimator(private val endAction: Runnable?) {

    fun playScaleAnimation(view: View?, scale: Float, pressSeconds: Float, releaseSeconds: Float) {
        view ?: return
        view.animate().cancel()
        view.animate().scaleX(scale).scaleY(scale).setDuration((pressSeconds * 1000).toLong()).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration((releaseSeconds * 1000).toLong()).withEndAction { endAction?.run() }
        }
    }
}
