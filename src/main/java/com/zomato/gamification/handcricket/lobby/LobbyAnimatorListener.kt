/*
 * Calls the fragment's onLobbyShown when the animation ends, but only while the fragment is still
 * added. The start, cancel and repeat callbacks do nothing.
 */
package com.zomato.gamification.handcricket.lobby

import android.animation.Animator

/**
 * Ends the lobby's fade-in.
 */
class LobbyAnimatorListener(val fragment: HCLobbyFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isAdded) {
            fragment.onLobbyShown()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
