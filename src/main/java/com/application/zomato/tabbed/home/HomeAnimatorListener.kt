package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Once home's bottom bar has slid back, the aero bar above it is laid out again.
 */
class HomeAnimatorListener(private val activity: HomeActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.updateAeroBarState()
    }
}
