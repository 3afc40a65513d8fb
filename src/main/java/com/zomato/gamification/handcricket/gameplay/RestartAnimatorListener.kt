/*
 * Turns an animator into an endless loop by starting it again each time it ends.
 */
package com.zomato.gamification.handcricket.gameplay

import android.animation.Animator
import android.animation.ObjectAnimator

class RestartAnimatorListener(val animator: ObjectAnimator ):Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Only the first run keeps any set start delay; each restart plays with no pause.
        animator.startDelay = 0
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
    }
}
