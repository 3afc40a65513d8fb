package com.application.zomato.tabbed.home

import androidx.viewpager.widget.ViewPager

/**
 * Tracks each page the home pager settles on.
 */
class HomePageChangeTracker : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        HomeTracker.trackEvent("home_page_selected", position.toString())
    }
}
