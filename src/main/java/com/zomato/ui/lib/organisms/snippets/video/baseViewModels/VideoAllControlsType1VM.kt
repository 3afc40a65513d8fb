package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * The touch side of a video with all controls: a tap toggles the controls, a double tap asks to
 * seek. Touches are ignored while [touchDisabled] is set.
 */
class VideoAllControlsType1VM(context: Context) {

    interface Interaction {
        fun onControlsVisibilityChanged(visible: Boolean)

        fun onDoubleTap(x: Float)
    }

    var interaction: Interaction? = null

    var touchDisabled = false

    var controlsVisible = true
        private set

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            controlsVisible = !controlsVisible
            interaction?.onControlsVisibilityChanged(controlsVisible)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            interaction?.onDoubleTap(e.x)
            return true
        }
    })

    fun isTouchDisabled(): Boolean = touchDisabled

    fun getGestureDetector(): GestureDetector? = gestureDetector
}
