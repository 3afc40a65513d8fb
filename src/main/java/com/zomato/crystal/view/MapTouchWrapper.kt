package com.zomato.crystal.view

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps a map and tells [touchListener] of every touch before the map handles it.
 */
class MapTouchWrapper(context: Context) : FrameLayout(context) {

    interface OnTouchListener {
        fun onTouch(event: MotionEvent?)
    }

    var touchListener: OnTouchListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        touchListener?.onTouch(ev)
        return super.dispatchTouchEvent(ev)
    }
}
