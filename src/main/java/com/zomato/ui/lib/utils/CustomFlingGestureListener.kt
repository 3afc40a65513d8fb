package com.zomato.ui.lib.utils

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns flings into swipes in the dominant direction. A fling counts when it travels at least
 * [SWIPE_THRESHOLD] px and moves at least [SWIPE_VELOCITY_THRESHOLD] px/s along that direction.
 */
class CustomFlingGestureListener(private val swipeActionListener: SwipeActionListener?) :
    GestureDetector.SimpleOnGestureListener() {

    companion object {
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val start = e1 ?: return false
        val diffX = e2.x - start.x
        val diffY = e2.y - start.y
        if (abs(diffX) > abs(diffY)) {
            if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) swipeActionListener?.onSwipeRight() else swipeActionListener?.onSwipeLeft()
                return true
            }
        } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
            if (diffY > 0) swipeActionListener?.onSwipeDown() else swipeActionListener?.onSwipeUp()
            return true
        }
        return false
    }
}
