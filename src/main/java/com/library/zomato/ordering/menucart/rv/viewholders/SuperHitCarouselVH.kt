package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.library.zomato.jumbo2.ActionRunnable
import com.library.zomato.ordering.menucart.rv.data.SuperHitCarouselData
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator

/**
 * The super-hit dishes carousel; a touch stops its auto scroll.
 */
class SuperHitCarouselVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var carouselData: SuperHitCarouselData? = null

    private val autoScrollHandler = Handler(Looper.getMainLooper())

    var viewPager: ViewPager? = null

    var pagerIndicator: AnimatedDotDashPagerIndicator? = null

    /** Set while the pager jumps from its last page back to the first. */
    var isWrappingAround = false

    /** Moves to the next page every [intervalMillis] ms, wrapping round after the last. */
    fun startAutoScroll(intervalMillis: Long) {
        val step = object : Runnable {
            override fun run() {
                ActionRunnable(this@SuperHitCarouselVH, 8).run()
                autoScrollHandler.postDelayed(this, intervalMillis)
            }
        }
        autoScrollHandler.removeCallbacksAndMessages(null)
        autoScrollHandler.postDelayed(step, intervalMillis)
    }

    /**
     * Drops every pending auto-scroll step.
     */
    fun releaseAndClear() {
        autoScrollHandler.removeCallbacksAndMessages(null)
    }
}
