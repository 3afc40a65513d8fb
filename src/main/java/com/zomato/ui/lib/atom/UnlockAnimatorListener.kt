package com.zomato.ui.lib.atom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends the unlock of [button] once its narrowing animation is over.
 */
class UnlockAnimatorListener(private val button: ZUnlockButton) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        button.onUnlockAnimationEnd()
    }
}
