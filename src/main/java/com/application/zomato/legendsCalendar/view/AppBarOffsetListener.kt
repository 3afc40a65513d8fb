package com.application.zomato.legendsCalendar.view

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2

/**
 * Follows a page's collapsing header; [mode] selects the page ([target]). 4: the promo page shows
 * its header's shadow once the list has scrolled under it.
 */
class AppBarOffsetListener(private val target: Any, private val mode: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (mode) {
            4 -> (target as PromoFragmentV2).shadowView?.visibility = if (verticalOffset != 0) View.VISIBLE else View.INVISIBLE
        }
    }
}
