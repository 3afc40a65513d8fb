package com.zomato.chatsdk.activities

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * The audio button's touches while its icon is [audioIconType]: a press on a recording (99) stops it,
 * on play (0), pause (1) or download (-2) taps the button.
 */
class AudioTouchListener(val audioIconType: Int?) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked != MotionEvent.ACTION_UP) return event.actionMasked == MotionEvent.ACTION_DOWN
        return v.performClick()
    }
}
