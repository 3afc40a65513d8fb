package com.zomato.android.zcommons.themeReveal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Finishes the theme switch once the reveal has covered the screen.
 */
class ThemeRevealAnimatorListener(private val activity: ThemeSwitchActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.onRevealFinished()
    }
}
