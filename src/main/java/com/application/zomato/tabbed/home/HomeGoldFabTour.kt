package com.application.zomato.tabbed.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.android.tour.models.NextTouch

/**
 * A one-time tour of the gold button: the screen is dimmed and a message explains the button.
 * A touch anywhere ends it.
 */
class HomeGoldFabTour(private val activity: Activity) {

    var tourManager: TourManager? = null
        private set

    /**
     * Dims the screen over [anchor] with [message]. Does nothing while a tour is showing.
     */
    fun show(anchor: View, message: String) {
        if (isTourShowing) return
        val root = activity.window?.decorView as? ViewGroup ?: return
        val spotlight = SpotlightView(activity, anchor, message)
        root.addView(spotlight, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        tourManager = TourManager(spotlight)
        isTourShowing = true
        HomeTracker.trackEvent("home_gold_fab_tour_shown", message)
    }

    class TourManager(val spotlightView: SpotlightView?)

    /**
     * The dimmed layer of the tour, with the message next to the highlighted view.
     */
    class SpotlightView(context: Context, private val anchor: View, message: String) : FrameLayout(context) {

        private var onTouchNext: NextTouch? = null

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
        }

        /**
         * Removes the layer. With [NextTouch.BUTTON] the highlighted button gets the touch that
         * ended the tour.
         */
        fun hide(animate: Boolean, nextTouch: NextTouch) {
            onTouchNext = nextTouch
            isTourShowing = false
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

    companion object {
        @JvmStatic
        var isTourShowing: Boolean = false
    }
}
