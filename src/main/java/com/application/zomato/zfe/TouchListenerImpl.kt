package com.application.zomato.zfe

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A touch listener picked by [type]: [CONSUME] takes every touch, so a view it covers (a map under
 * its overlay) never gets one.
 */
class TouchListenerImpl(private val type: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = type == CONSUME

    companion object {
        const val CONSUME = 4
    }
}
