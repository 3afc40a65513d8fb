package com.zomato.chatsdk.utils

import android.view.View
import com.zomato.ui.lib.utils.ViewAnimator

/**
 * The press animation of the chat's feedback ratings.
 */
class FeedbackAnimator(endAction: Runnable?) : ViewAnimator(endAction) {

    fun playClickAnimation(view: View?, scale: Float, pressSeconds: Float, releaseSeconds: Float) =
        playScaleAnimation(view, scale, pressSeconds, releaseSeconds)

    companion object {
        /** The animator the feedback views share, made on first use. */
        @JvmStatic
        var _instance: FeedbackAnimator? = null
    }
}
