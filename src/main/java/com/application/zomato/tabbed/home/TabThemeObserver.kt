package com.application.zomato.tabbed.home

import com.zomato.android.zcommons.tabbed.data.Tab

/**
 * Hands the loaded tabs to the pager and colours the bottom bar for the page shown.
 */
internal class TabThemeObserver(
    private val activity: HomeActivity,
) : (List<Tab>?) -> Unit {

    override fun invoke(tabs: List<Tab>?) {
        val adapter = activity.pagerAdapter ?: return
        adapter.tabs = tabs
        activity.applyTabTheme(activity.binding.viewPager.currentItem)
    }
}
