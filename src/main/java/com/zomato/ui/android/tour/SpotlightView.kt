package com.zomato.ui.android.tour

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.tabbed.home.HomeGoldFabTour
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.ui.android.tour.models.NextTouch

/**
 * The dimmed layer of the tour, with the message next to the highlighted view.
 */
class SpotlightView(context: Context, private val anchor: View, message: String) : FrameLayout(context) {

    companion object {
        const val ENTER_MS = 300L
    }

    private var onTouchNext: NextTouch? = null
    private var touchDisabled = false

    init {
        setBackgroundColor(Color.argb(0xB3, 0, 0, 0))
        isClickable = true
        addView(
            TextView(context).apply {
                text = message
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER),
        )
        setOnClickListener { hide(true, NextTouch.BUTTON) }
        setDisableTouch(true)
        postDelayed(DispatchRunnable(this, 14), ENTER_MS)
    }

    /**
     * While touch is disabled (as the layer comes in) a touch does not end the tour.
     */
    fun setDisableTouch(disable: Boolean) {
        touchDisabled = disable
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = touchDisabled || super.dispatchTouchEvent(event)

    /**
     * Removes the layer. With [NextTouch.BUTTON] the highlighted button gets the touch that
     * ended the tour.
     */
    fun hide(animate: Boolean, nextTouch: NextTouch) {
        onTouchNext = nextTouch
        HomeGoldFabTour.isTourShowing = false
        val remove = {
            (parent as? ViewGroup)?.removeView(this)
            if (nextTouch == NextTouch.BUTTON) anchor.performClick()
        }
        if (animate) {
            animate().alpha(0f).setDuration(200L).withEndAction { remove() }.start()
        } else {
            remove()
        }
    }
}
