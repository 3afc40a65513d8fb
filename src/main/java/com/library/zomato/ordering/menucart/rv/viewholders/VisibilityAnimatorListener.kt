/*
 * Makes a layout visible when its animation starts. For a GONE target it hides the layout only
 * once the animation ends; any other value leaves it visible.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

class VisibilityAnimatorListener(
    val layout: LinearLayout,
    val visibility: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Hiding is deferred until the animation has finished
        if (visibility == View.GONE) {
            layout.visibility = visibility
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // The layout must be visible for the animation to be seen.
        layout.visibility = View.VISIBLE
    }
}
