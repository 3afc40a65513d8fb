package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.impl.utils.futures.DispatchRunnable

/**
 * Restaurant card that pulses once to draw attention when it is highlighted.
 */
class V2Type9ResCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val animator: Animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.6f, 1f).setDuration(600L)

    /** Starts the pulse after the card is laid out. */
    fun highlight() {
        post(DispatchRunnable(this, 7))
    }
}
