package com.zomato.ui.lib.utils

import android.animation.ObjectAnimator
import android.view.View

/** Small animations shared by snippets. */
object AnimationUtility {

    /** Shakes [view] sideways, as a disabled control does when tapped. */
    @JvmStatic
    fun animateDisabledView(view: View) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 12f, -12f, 8f, -8f, 0f).setDuration(400L).start()
    }
}
