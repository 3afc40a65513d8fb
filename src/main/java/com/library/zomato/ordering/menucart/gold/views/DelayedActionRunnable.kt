package com.library.zomato.ordering.menucart.gold.views

import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.dining.maps.view.DiningMapsFragment

/**
 * A step a view runs after a delay, picked by [kind].
 */
class DelayedActionRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Once laid out, a pill row scrolls its selected pill into view.
            17 -> (target as HorizontalPillView).scrollToSelectedPill()
            // Once a gold toggle's link has opened, the toggle goes back to off.
            19 -> (target as GoldToggleView).reset()
            // The selected marker's action runs once the map has been left alone.
            28 -> (target as DiningMapsFragment).runSelectedMarkerAction()
        }
    }
}
