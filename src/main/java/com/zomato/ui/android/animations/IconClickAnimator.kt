/*
 * Plays a tap bounce through one shared instance: the view jumps to 80% scale, then eases back to
 * full size over 200 ms.
 */
package com.zomato.ui.android.animations

import android.view.View

/**
 * The bounce an icon makes when tapped.
 */
class IconClickAnimator private constructor() {

    fun playClickAnimation(view: View) {
        // Cancelling first makes a quick second tap start again from 0.8.
        view.animate().cancel()
        view.scaleX = PRESSED_SCALE
        view.scaleY = PRESSED_SCALE
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start()
    }

    companion object {
        private const val PRESSED_SCALE = 0.8f
        private const val DURATION_MS = 200L
        private val instance = IconClickAnimator()

        @JvmStatic
        fun getInstance(): IconClickAnimator = instance
    }
}
