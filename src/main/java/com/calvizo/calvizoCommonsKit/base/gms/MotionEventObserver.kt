package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A frame that tells its [listener] of every touch event it receives before passing the event on to its children.
 */
class MotionEventObserver @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Listener {
        fun onTouchEvent(event: MotionEvent?)
    }

    var listener: Listener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        listener?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
