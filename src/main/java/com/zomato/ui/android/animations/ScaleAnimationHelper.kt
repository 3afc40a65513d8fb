package com.zomato.ui.android.animations

import android.view.View

/**
 * A pop on a view: it grows a little and settles back.
 */
class ScaleAnimationHelper private constructor() {

    /** Grows [view] by a fifth and back, in [durationMs] in all. */
    fun animate(view: View, durationMs: Long = DEFAULT_DURATION_MS) {
        view.animate().cancel()
        view.animate().scaleX(POP_SCALE).scaleY(POP_SCALE).setDuration(durationMs / 2)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(durationMs / 2).start() }
            .start()
    }

    companion object {
        private const val POP_SCALE = 1.2f
        private const val DEFAULT_DURATION_MS = 300L
        private val shared by lazy { ScaleAnimationHelper() }

        @JvmStatic
        fun getInstance(): ScaleAnimationHelper = shared
    }
}
