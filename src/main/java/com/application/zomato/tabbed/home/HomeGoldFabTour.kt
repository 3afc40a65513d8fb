package com.application.zomato.tabbed.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.android.tour.SpotlightView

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

    companion object {
        @JvmStatic
        var isTourShowing: Boolean = false
    }
}
