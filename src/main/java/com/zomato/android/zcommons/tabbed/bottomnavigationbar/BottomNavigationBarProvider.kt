package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.app.Activity
import android.view.View
import com.application.zomato.R

/**
 * Implemented by a screen with a bottom bar, so that floating content on it can hide and show the
 * bar. An activity gets the bar from its layout's bottom_navigation_bar_container.
 */
interface BottomNavigationBarProvider {

    fun getBottomBarView(): View? = (this as? Activity)?.findViewById(R.id.bottom_navigation_bar_container)

    /**
     * Shows or hides the bar; animated, it slides down out of the screen or back up into place.
     */
    fun setBottomBarVisibility(visibility: Int, animate: Boolean) {
        val bar = getBottomBarView() ?: return
        bar.animate().cancel()
        if (!animate) {
            bar.translationY = 0f
            bar.visibility = visibility
            return
        }
        if (visibility == View.VISIBLE) {
            if (bar.visibility != View.VISIBLE) {
                bar.translationY = bar.height.toFloat()
                bar.visibility = View.VISIBLE
            }
            bar.animate().translationY(0f).setDuration(BAR_ANIMATION_DURATION).start()
        } else {
            bar.animate()
                .translationY(bar.height.toFloat())
                .setDuration(BAR_ANIMATION_DURATION)
                .withEndAction { bar.visibility = visibility }
                .start()
        }
    }

    companion object {
        const val BAR_ANIMATION_DURATION = 250L
    }
}
