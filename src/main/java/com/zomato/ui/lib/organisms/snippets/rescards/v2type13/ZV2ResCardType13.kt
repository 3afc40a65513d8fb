package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * A restaurant card that pulses once when it comes on screen.
 */
class ZV2ResCardType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var animator: ObjectAnimator? = null
        private set

    fun prepareAnimator() {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.04f, 1f).setDuration(600L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(DispatchRunnable(this, 26))
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
