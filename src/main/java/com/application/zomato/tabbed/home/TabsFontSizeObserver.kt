/*
 * Copies the selected and unselected tab font sizes from each emission onto the pager adapter, and
 * does nothing while the adapter is null.
 */
package com.application.zomato.tabbed.home

internal class TabsFontSizeObserver(
    private val activity: HomeActivity,
) : (TabsFontSizeData) -> Unit {

    override fun invoke(tabsFontSizeData: TabsFontSizeData) {
        activity.pagerAdapter?.selectedFontSizeTabData = tabsFontSizeData.selectedFontSizeData
        activity.pagerAdapter?.unselectedFontSizeTabData = tabsFontSizeData.unSelectedFontSizeData
    }
}
